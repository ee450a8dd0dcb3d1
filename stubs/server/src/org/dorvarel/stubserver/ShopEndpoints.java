/*
 * Stand-in for the game's backend: the routes of the shop area (see Endpoints).
 * The products come from shop.json. Packs of tickets and betcoins are sold through the store, so
 * the server only lists them (the billing stand-in never pays). Boosters are bought with tickets:
 * an exchange takes the booster's tickets from the user and adds its energy (-1: up to the
 * maximum); a booster is offered while the user's energy is below the maximum. Tickets also
 * exchange for betcoins at betcoins_per_ticket. Too few tickets answer 403 and change nothing.
 * A VIP tips subscription that the store sold is recorded on the user; a product that is not one of
 * the subscriptions answers 404.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class ShopEndpoints {
    static final String DATA = "/shop.json";

    private final StubServer server;
    private final StubState state;
    private final JsonObject shop;

    private ShopEndpoints(StubServer server, StubState state, JsonObject shop) {
        this.server = server;
        this.state = state;
        this.shop = shop;
    }

    static void register(StubServer server, StubState state) {
        ShopEndpoints e = new ShopEndpoints(server, state, load());
        // NewVersionBettingApi.getV7TicketsShop (NewTicketsShopInteractor), BettingApi.getTicketsNew
        server.route("GET", "api/v7/shop/tickets", r -> Endpoints.wrap(e.items("ticket_packs")));
        server.route("GET", "api/shop/tickets", r -> Endpoints.wrap(e.items("ticket_packs")));
        // BettingApi.getBetcoinsForTickets (GetBetcoinProductsInteractor)
        server.route("GET", "api/shop/betcoins", r -> Endpoints.wrap(e.items("betcoin_packs")));
        // BettingApi.getEnergyShopItems (ShopEnergyInteractor)
        server.route("GET", "api/shop/energy", r -> Endpoints.wrap(e.boosters(r.user())));
        // BettingApi.visitShop (ShopVisitInteractor)
        server.route("POST", "api/shop/visit", r -> new JsonObject());
        // BettingApi.exchangeTicketsFor (ExchangeTicketsInteractor): a booster or a betcoin pack for tickets
        server.route("POST", "api/shop/tickets/exchange", r -> Endpoints.wrap(e.exchange(r.user(), r.query("purchaseToken"))));
        // BettingApi.getTicketsForCoinsExchangeInfo / exchangeTicketsForCoinsDirectly
        server.route("GET", "api/shop/tickets/exchange-for-coins", r -> Endpoints.wrap(e.coinsInfo(r.user(), Long.parseLong(r.query("betcoins")))));
        server.route("POST", "api/shop/tickets/exchange-for-coins", r -> Endpoints.wrap(e.exchangeForCoins(r.user(), Long.parseLong(r.query("betcoins")))));
        // BettingApi.getShopItem (SingleShopInteractor: the unlock flows) and getUnlocks (UnlocksShopInteractor)
        server.route("GET", "api/shop/items/{itemId}", r -> e.unlock(r.path("itemId")));
        server.route("GET", "api/shop/unlocks", r -> Endpoints.wrap(e.shop.getAsJsonArray("unlocks")));
        // BettingApi.exchangeAllTicketsForBetcoins (ExchangeAllTicketsDialog)
        server.route("POST", "api/shop/tickets/exchange-all", r -> Endpoints.wrap(e.exchangeAll(r.user())));
        // BettingApi.makeSubscriptionPurchase (PurchaseSubscriptionInteractor): true once recorded
        server.route("POST", "api/shop/subscriptions/purchase", r -> e.subscribe(r.user(), r.query("productId"), r.query("purchaseToken")));
    }

    private static JsonObject load() {
        try (InputStream in = ShopEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** ShopItemModel list of one product group, icons on this server. */
    private JsonArray items(String group) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray(group)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("icon", server.url() + item.get("icon").getAsString());
            out.add(item);
        }
        return out;
    }

    private JsonArray boosters(JsonObject user) {
        synchronized (state) {
            boolean full = user.get("current_energy").getAsInt() >= user.get("max_energy").getAsInt();
            JsonArray out = items("boosters");
            for (JsonElement e : out) {
                e.getAsJsonObject().addProperty("available", !full);
            }
            return out;
        }
    }

    private JsonObject item(String group, String storeCode) {
        for (JsonElement e : shop.getAsJsonArray(group)) {
            if (e.getAsJsonObject().get("store_code").getAsString().equals(storeCode)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void takeTickets(JsonObject user, int tickets) {
        int have = user.get("tickets").getAsInt();
        if (have < tickets) throw new StubServer.HttpError(403, "not enough tickets: " + have + " < " + tickets);
        user.addProperty("tickets", have - tickets);
    }

    /**
     * Takes the item's tickets and adds what it gives: a booster's energy, a pack's betcoins (with
     * its bonus); answers UserProgressModel.
     */
    private JsonObject exchange(JsonObject user, String storeCode) {
        synchronized (state) {
            JsonObject pack = item("betcoin_packs", storeCode);
            if (pack != null) {
                takeTickets(user, pack.get("tickets").getAsInt());
                long betcoins = pack.get("betcoins").getAsLong() + pack.get("bonus").getAsLong();
                user.addProperty("money_balance", user.get("money_balance").getAsLong() + betcoins);
                return progress(user);
            }
            JsonObject booster = item("boosters", storeCode);
            if (booster == null) throw new StubServer.HttpError(404, "no shop item " + storeCode);
            takeTickets(user, booster.get("tickets").getAsInt());
            int max = user.get("max_energy").getAsInt();
            int energy = booster.get("energy").getAsInt();
            int now = energy < 0 ? max : Math.min(max, user.get("current_energy").getAsInt() + energy);
            user.addProperty("current_energy", now);
            return progress(user);
        }
    }

    /** SingleShopModel of a store unlock item (it carries no fields); an unknown item answers 404. */
    private JsonObject unlock(String storeCode) {
        for (JsonElement e : shop.getAsJsonArray("unlocks")) {
            if (e.getAsJsonObject().get("store_code").getAsString().equals(storeCode)) return new JsonObject();
        }
        throw new StubServer.HttpError(404, "no shop item " + storeCode);
    }

    private long rate() {
        return shop.get("betcoins_per_ticket").getAsLong();
    }

    /** Tickets the betcoins cost, rounded up. */
    private int ticketsFor(long betcoins) {
        return (int) ((betcoins + rate() - 1) / rate());
    }

    /** BetTicketExchangeModel: the betcoins missing to reach the amount, and their price in tickets. */
    private JsonObject coinsInfo(JsonObject user, long betcoins) {
        synchronized (state) {
            long missing = Math.max(0, betcoins - user.get("money_balance").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("moneyToExchange", missing);
            out.addProperty("tickets", ticketsFor(missing));
            return out;
        }
    }

    private JsonObject exchangeForCoins(JsonObject user, long betcoins) {
        synchronized (state) {
            takeTickets(user, ticketsFor(betcoins));
            user.addProperty("money_balance", user.get("money_balance").getAsLong() + betcoins);
            return progress(user);
        }
    }

    /** ExchangeAllTicketsResponseModel: all tickets become betcoins. */
    private JsonObject exchangeAll(JsonObject user) {
        synchronized (state) {
            int tickets = user.get("tickets").getAsInt();
            long betcoins = tickets * rate();
            user.addProperty("tickets", 0);
            user.addProperty("money_balance", user.get("money_balance").getAsLong() + betcoins);
            JsonObject out = new JsonObject();
            out.addProperty("wasExchanged", tickets > 0);
            out.addProperty("oldTickets", tickets);
            out.addProperty("newBetcoins", betcoins);
            return out;
        }
    }

    /** Records the store purchase of a subscription product as the user's subscription. */
    private JsonPrimitive subscribe(JsonObject user, String productId, String purchaseToken) {
        if (!shop.getAsJsonArray("subscriptions").contains(new JsonPrimitive(productId))) {
            throw new StubServer.HttpError(404, "no subscription " + productId);
        }
        synchronized (state) {
            user.addProperty("vip_subscription", productId);
            user.addProperty("vip_purchase_token", purchaseToken);
        }
        return new JsonPrimitive(true);
    }

    /** UserProgressModel of the user. */
    static JsonObject progress(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"money_balance", "money_in_play", "money_potential", "tickets", "current_energy", "max_energy"}) {
            JsonElement v = user.get(k);
            if (v != null) out.add(k, v);
        }
        return out;
    }
}
