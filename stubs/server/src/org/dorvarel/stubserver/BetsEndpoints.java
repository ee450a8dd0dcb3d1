/*
 * Stand-in for the game's backend: the routes of the Bets area (see Endpoints): the slip's grabbed
 * bets, placing a bet list with betcoins, the user's bet lists, cancelling and selling one, and a
 * settled one's video bonus.
 * A placed bet list takes its stake from the balance; settled seed bet lists come from bets.json.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BetsEndpoints {
    static final String DATA = "/bets.json";

    /** BetSlipResponseModel.error codes the bet slip knows. */
    static final int ERROR_ONE_BET_PER_MATCH = 8;
    static final int ERROR_NOT_ENOUGH_MONEY = 32;
    /** The odds or availability moved since the slip took them (no toast of its own in the app). */
    static final int ERROR_BETS_CHANGED = 409;
    /** The share of the stake paid back when a pending bet list is sold. */
    static final double SELL_COEFFICIENT = 0.9;
    /** The tickets it takes to save a lost bet list. */
    static final int SAVE_TICKET_PRICE = 5;
    /** How many bets placed on a match one page lists. */
    static final int PLACED_ON_MATCH_PAGE = 20;

    private static final JsonObject DATA_JSON = load();

    private final StubServer server;
    private final StubState state;
    /** The bet lists by user id, newest last. */
    private final Map<Integer, List<JsonObject>> betlists;
    private long nextId = 900000;

    private BetsEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
        this.betlists = state.betlists;
        seed();
    }

    static void register(StubServer server, StubState state) {
        BetsEndpoints e = new BetsEndpoints(server, state);
        // GrabbedBetResponseModel: the bets of the slip as they stand now, and the stake limit.
        server.route("GET", "api/bets/grabbed", e::grabbed);
        // BetSlipModel: the placed bet list, or an error with the bets as they stand now.
        server.route("POST", "api/betslips", e::place);
        server.route("POST", "api/energy/betslips", e::place);
        // BetsModel: the user's bet lists of one state (all when none), newest first.
        server.route("GET", "api/users/me/betlists", e::myBetlists);
        // SingleBetlistModel
        server.route("GET", "api/betlists/{betlistId}", r -> {
            r.user();
            return Endpoints.wrap(e.betlist(r.pathInt("betlistId")));
        });
        // ResponseModel<CancelBetInfoModel> and the cancel itself (BetsListModel).
        server.route("GET", "api/bets/{betId}/cancel-info", r -> Endpoints.wrap(e.cancelInfo(r)));
        server.route("GET", "api/v7/bets/{betId}/cancel-info", e::cancelInfo);
        server.route("POST", "api/v7/bets/{betId}/cancel", e::cancel);
        // SellBetInfoModel and the sale (ResponseModel<SellResultModel>).
        server.route("GET", "api/v7/bets/{betId}/sell-info", e::sellInfo);
        server.route("POST", "api/v7/bets/sell", e::sell);
        // BetShareInstallLinkResponse: the link a shared ticket carries, for one of the user's bet lists.
        server.route("GET", "api/v7/bets/{betId}/share-link", r -> {
            JsonObject out = new JsonObject();
            synchronized (e.state) {
                out.addProperty("install_url", "https://sharehost.example/share/b"
                        + Long.toString(e.own(r, "betId").get("id").getAsLong(), 36));
            }
            return out;
        });
        // ResponseModel<SavingBetInfo> and the save of a lost bet list (ResponseModel<UserProgressModel>).
        server.route("GET", "api/bets/{betId}/save-info", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("tickets", SAVE_TICKET_PRICE);
            return Endpoints.wrap(info);
        });
        server.route("POST", "api/bets/{betId}/save", e::save);
        // VideoResponseModel: a settled bet list's video, once per list, adds what the list returned
        // (won) or its stake (lost).
        server.route("POST", "api/rewards/betlists/{betlistId}/video", e::videoReward);
        // ResponseModel<PlacedBetsForMatchResponseModel>: the bets all users placed on one match.
        server.route("GET", "api/matches/{matchId}/placed-bets", e::placedOnMatch);
    }

    // ---- slip --------------------------------------------------------------------------------

    private Object grabbed(StubServer.Req r) {
        JsonObject user = r.user();
        JsonArray bets = new JsonArray();
        String ids = r.query("ids");
        synchronized (state) {
            if (ids != null) for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject found = grabbedBet(Long.parseLong(id.trim()));
                if (found != null) bets.add(found);
            }
            JsonObject out = new JsonObject();
            out.add("grabbed_bets", bets);
            out.addProperty("max_money_placed", maxMoneyPlaced(user));
            return Endpoints.wrap(out);
        }
    }

    private Object place(StubServer.Req r) {
        JsonObject user = r.user();
        long wager = Long.parseLong(r.query("wager"));
        List<String> ids = r.queryAll("betIds");
        List<String> coefficients = r.queryAll("coefficients");
        if (ids.isEmpty() || ids.size() != coefficients.size()) throw new StubServer.HttpError(400, "betIds and coefficients differ");
        synchronized (state) {
            JsonArray current = new JsonArray();
            Set<Integer> matchIds = new HashSet<>();
            boolean changed = false;
            boolean twoOnOneMatch = false;
            List<JsonObject[]> picks = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject[] pick = find(Long.parseLong(ids.get(i)));
                if (pick == null) {
                    changed = true;
                    continue;
                }
                JsonObject grabbed = grabbedBet(pick[1].get("grabbed_bet_id").getAsLong());
                current.add(grabbed);
                changed |= !grabbed.get("is_available").getAsBoolean()
                        || Math.abs(grabbed.get("grabbed_coeficient").getAsDouble() - Double.parseDouble(coefficients.get(i))) > 1e-6;
                twoOnOneMatch |= !matchIds.add(pick[0].get("id").getAsInt());
                picks.add(pick);
            }
            if (twoOnOneMatch) throw refused(ERROR_ONE_BET_PER_MATCH, current);
            if (changed) throw refused(ERROR_BETS_CHANGED, current);
            if (wager < DATA_JSON.get("min_money_placed").getAsLong() || wager > maxMoneyPlaced(user)) {
                throw new StubServer.HttpError(400, "stake out of limits");
            }
            if (wager > user.get("money_balance").getAsLong()) throw refused(ERROR_NOT_ENOUGH_MONEY, current);

            JsonObject betlist = newBetlist(user, "PENDING", wager, 0, Instant.now());
            double odds = 1;
            for (JsonObject[] pick : picks) {
                double c = pick[1].get("grabbed_coeficient").getAsDouble();
                odds *= c;
                betlist.getAsJsonArray("placed_bets").add(placedBet(pick[0], pick[1].get("bet_name").getAsString(),
                        pick[1].get("bet_type_id").getAsInt(), c, "PENDING", pick[2], betlist.get("created_at").getAsString()));
            }
            betlist.addProperty("final_coeficient", Math.round(odds * 100) / 100.0);
            betlist.addProperty("is_for_sale", true);
            betlist.addProperty("is_for_cancellation", cancellable(betlist));
            betlist.addProperty("is_tour", Boolean.parseBoolean(r.query("isTour")));

            user.addProperty("money_balance", user.get("money_balance").getAsLong() - wager);
            user.addProperty("money_in_play", user.get("money_in_play").getAsDouble() + wager);
            user.addProperty("money_potential", user.get("money_potential").getAsDouble() + wager * odds);
            JsonObject stats = user.getAsJsonObject("bet_stats");
            stats.addProperty("all", stats.get("all").getAsInt() + 1);
            stats.addProperty("pending", stats.get("pending").getAsInt() + 1);

            JsonObject placed = new JsonObject();
            placed.addProperty("id", betlist.get("id").getAsLong());
            placed.addProperty("money_placed", wager);
            JsonObject out = new JsonObject();
            out.addProperty("error", 0);
            out.add("grabbed_bets", current);
            out.add("betlist", placed);
            return Endpoints.wrap(out);
        }
    }

    private static StubServer.HttpError refused(int error, JsonArray current) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.add("grabbed_bets", current);
        return new StubServer.HttpError(400, "bet slip refused: " + error, Endpoints.wrap(body));
    }

    // ---- my bets -----------------------------------------------------------------------------

    private Object myBetlists(StubServer.Req r) {
        JsonObject user = r.user();
        String filter = r.query("state");
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 15);
        JsonArray page = new JsonArray();
        synchronized (state) {
            List<JsonObject> mine = betlists.getOrDefault(user.get("id").getAsInt(), new ArrayList<>());
            int skipped = 0;
            for (int i = mine.size() - 1; i >= 0 && page.size() < limit; i--) {
                JsonObject b = mine.get(i);
                if (filter != null && !filter.equalsIgnoreCase(b.get("state").getAsString())) continue;
                if (skipped++ < offset) continue;
                page.add(b.deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.add("betlists", page);
        return Endpoints.wrap(out);
    }

    private JsonObject betlist(long id) {
        synchronized (state) {
            for (List<JsonObject> list : betlists.values()) {
                for (JsonObject b : list) if (b.get("id").getAsLong() == id) return b;
            }
        }
        throw new StubServer.HttpError(404, "no bet list " + id);
    }

    private Object videoReward(StubServer.Req r) {
        synchronized (state) {
            JsonObject betlist = own(r, "betlistId");
            String betState = betlist.get("state").getAsString();
            if (betlist.has("video_rewarded") || !("WON".equals(betState) || "LOST".equals(betState))) {
                throw new StubServer.HttpError(403, "no video reward for bet list " + betlist.get("id"));
            }
            betlist.addProperty("video_rewarded", true);
            return VideoRewardEndpoints.grant(r.user(), betlist.get("WON".equals(betState) ? "money_returned" : "money_placed").getAsLong());
        }
    }

    /** A bet list of the caller's own. */
    private JsonObject own(StubServer.Req r, String param) {
        JsonObject user = r.user();
        JsonObject b = betlist(r.pathInt(param));
        if (b.getAsJsonObject("user").get("id").getAsInt() != user.get("id").getAsInt()) {
            throw new StubServer.HttpError(403, "not your bet list");
        }
        return b;
    }

    /**
     * PlacedBetInfoModel of every bet placed on the match, newest first, a page at a time; the
     * continuation token is the position the next page starts at (none after the last page).
     */
    private Object placedOnMatch(StubServer.Req r) {
        r.user();
        int matchId = r.pathInt("matchId");
        String token = r.query("continuationToken");
        int from = token == null ? 0 : Integer.parseInt(token);
        JsonArray bets = new JsonArray();
        String next = null;
        synchronized (state) {
            List<JsonObject> all = new ArrayList<>();
            for (List<JsonObject> list : betlists.values()) all.addAll(list);
            all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int seen = 0;
            scan:
            for (JsonObject b : all) {
                for (JsonElement e : b.getAsJsonArray("placed_bets")) {
                    JsonObject bet = e.getAsJsonObject();
                    if (bet.getAsJsonObject("sport_match").get("id").getAsInt() != matchId || seen++ < from) continue;
                    if (bets.size() == PLACED_ON_MATCH_PAGE) {
                        next = String.valueOf(from + PLACED_ON_MATCH_PAGE);
                        break scan;
                    }
                    JsonObject placed = bet.deepCopy();
                    JsonObject betlist = b.deepCopy();
                    betlist.remove("placed_bets");
                    placed.add("betlist", betlist);
                    JsonObject info = new JsonObject();
                    info.add("bet", placed);
                    info.add("grabbed_bet", matchBet(state.matches.get(matchId), bet.get("bet_type_id").getAsInt()));
                    bets.add(info);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("bets", bets);
        out.addProperty("continuationToken", next);
        return Endpoints.wrap(out);
    }

    /** MatchDetailsBetDataModel of the match's bet of this type, or null when it offers none. */
    private JsonObject matchBet(JsonObject m, int betTypeId) {
        if (m == null || !m.has("bet_groups")) return null;
        for (JsonElement g : m.getAsJsonArray("bet_groups")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("bets")) {
                JsonObject seed = e.getAsJsonObject();
                if (seed.get("bet_type_id").getAsInt() != betTypeId) continue;
                JsonObject out = new JsonObject();
                out.add("grabbed_bet_id", seed.get("grabbed_bet_id"));
                out.add("grabbed_coeficient", seed.get("grabbed_coeficient"));
                out.add("bet_type_id", seed.get("bet_type_id"));
                out.add("bet_name", seed.get("bet_name"));
                out.addProperty("is_available", grabbedBet(seed.get("grabbed_bet_id").getAsLong()).get("is_available").getAsBoolean());
                out.add("bet_group", group(g.getAsJsonObject()));
                return out;
            }
        }
        return null;
    }

    // ---- cancel and sell ---------------------------------------------------------------------

    /** CancelBetInfoModel: the whole stake comes back while none of the matches has started. */
    private JsonObject cancelInfo(StubServer.Req r) {
        synchronized (state) {
            JsonObject b = own(r, "betId");
            JsonObject out = new JsonObject();
            out.addProperty("cancel_available", cancellable(b));
            out.addProperty("money_return", b.get("money_placed").getAsLong());
            out.addProperty("betcoin_price", 0);
            return out;
        }
    }

    private Object cancel(StubServer.Req r) {
        JsonObject user = r.user();
        synchronized (state) {
            JsonObject b = own(r, "betId");
            if (!cancellable(b)) throw new StubServer.HttpError(409, "bet list can't be cancelled now");
            settle(user, b, "CANCELED", b.get("money_placed").getAsLong());
            return b.deepCopy();
        }
    }

    /** SellBetInfoModel: a pending bet list sells for SELL_COEFFICIENT of its stake. */
    private Object sellInfo(StubServer.Req r) {
        synchronized (state) {
            JsonObject b = own(r, "betId");
            JsonObject out = new JsonObject();
            out.addProperty("sell_available", "PENDING".equals(b.get("state").getAsString()));
            out.addProperty("money_return", Math.round(b.get("money_placed").getAsLong() * SELL_COEFFICIENT));
            out.addProperty("betcoin_price", 0);
            out.addProperty("sell_coefficient", SELL_COEFFICIENT);
            return out;
        }
    }

    /** Body {"betlistId", "sellCoefficient"}; refused (sell_successful false) when the quote moved. */
    private Object sell(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject body = r.json().getAsJsonObject();
        synchronized (state) {
            JsonObject b = betlist(body.get("betlistId").getAsLong());
            if (b.getAsJsonObject("user").get("id").getAsInt() != user.get("id").getAsInt()) {
                throw new StubServer.HttpError(403, "not your bet list");
            }
            boolean ok = "PENDING".equals(b.get("state").getAsString())
                    && Math.abs(body.get("sellCoefficient").getAsDouble() - SELL_COEFFICIENT) < 1e-4;
            if (ok) settle(user, b, "SOLD", Math.round(b.get("money_placed").getAsLong() * SELL_COEFFICIENT));
            JsonObject result = new JsonObject();
            result.addProperty("sell_successful", ok);
            result.addProperty("sell_coefficient", SELL_COEFFICIENT);
            return Endpoints.wrap(result);
        }
    }

    /** A lost bet list bought back with tickets: its stake returns to the balance. */
    private Object save(StubServer.Req r) {
        JsonObject user = r.user();
        synchronized (state) {
            JsonObject b = own(r, "betId");
            if (!"LOST".equals(b.get("state").getAsString())) throw new StubServer.HttpError(409, "only a lost bet list can be saved");
            if (user.get("tickets").getAsInt() < SAVE_TICKET_PRICE) throw new StubServer.HttpError(409, "not enough tickets");
            long stake = b.get("money_placed").getAsLong();
            b.addProperty("state", "RETURNED");
            b.addProperty("money_returned", stake);
            for (JsonElement bet : b.getAsJsonArray("placed_bets")) bet.getAsJsonObject().addProperty("state", "RETURNED");
            user.addProperty("tickets", user.get("tickets").getAsInt() - SAVE_TICKET_PRICE);
            user.addProperty("money_balance", user.get("money_balance").getAsLong() + stake);
            JsonObject progress = new JsonObject();
            for (String k : new String[]{"money_balance", "money_in_play", "money_potential", "tickets", "current_energy", "max_energy"}) {
                progress.add(k, user.get(k));
            }
            return Endpoints.wrap(progress);
        }
    }

    /** Closes a pending bet list with the amount paid back to the balance. */
    private static void settle(JsonObject user, JsonObject b, String newState, long returned) {
        long stake = b.get("money_placed").getAsLong();
        double odds = b.get("final_coeficient").getAsDouble();
        b.addProperty("state", newState);
        b.addProperty("money_returned", returned);
        b.addProperty("is_for_sale", false);
        b.addProperty("is_for_cancellation", false);
        for (JsonElement bet : b.getAsJsonArray("placed_bets")) bet.getAsJsonObject().addProperty("state", newState);
        user.addProperty("money_balance", user.get("money_balance").getAsLong() + returned);
        user.addProperty("money_in_play", Math.max(0, user.get("money_in_play").getAsDouble() - stake));
        user.addProperty("money_potential", Math.max(0, user.get("money_potential").getAsDouble() - stake * odds));
        JsonObject stats = user.getAsJsonObject("bet_stats");
        stats.addProperty("pending", Math.max(0, stats.get("pending").getAsInt() - 1));
    }

    /** Pending, and every match still to start. */
    private boolean cancellable(JsonObject b) {
        if (!"PENDING".equals(b.get("state").getAsString())) return false;
        for (JsonElement bet : b.getAsJsonArray("placed_bets")) {
            JsonObject m = state.matches.get(bet.getAsJsonObject().getAsJsonObject("sport_match").get("id").getAsInt());
            if (m == null || m.get("state").getAsInt() != 0) return false;
        }
        return true;
    }

    // ---- shapes ------------------------------------------------------------------------------

    private long maxMoneyPlaced(JsonObject user) {
        return DATA_JSON.get("max_money_placed").getAsLong();
    }

    /** {match, seed bet, its group} of a grabbed bet id, or null. */
    private JsonObject[] find(long grabbedBetId) {
        for (JsonObject m : state.matches.values()) {
            if (!m.has("bet_groups")) continue;
            for (JsonElement g : m.getAsJsonArray("bet_groups")) {
                for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bets")) {
                    if (b.getAsJsonObject().get("grabbed_bet_id").getAsLong() == grabbedBetId) {
                        return new JsonObject[]{m, b.getAsJsonObject(), g.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** GrabbedBetModel; a bet of a finished match is no longer available. */
    private JsonObject grabbedBet(long id) {
        JsonObject[] pick = find(id);
        if (pick == null) return null;
        JsonObject out = new JsonObject();
        out.addProperty("grabbed_bet_id", id);
        out.add("grabbed_coeficient", pick[1].get("grabbed_coeficient"));
        out.add("bet_type_group", group(pick[2]));
        boolean available = (!pick[1].has("is_available") || pick[1].get("is_available").getAsBoolean())
                && pick[0].get("state").getAsInt() <= 1;
        out.addProperty("is_available", available);
        return out;
    }

    private static JsonObject group(JsonObject g) {
        JsonObject out = new JsonObject();
        if (g == null) return out;
        out.add("id", g.get("id"));
        out.addProperty("level", 0);
        out.add("name", g.get("name"));
        out.addProperty("user_available", true);
        out.addProperty("displayColumns", 3);
        return out;
    }

    private JsonObject newBetlist(JsonObject user, String betState, long placed, long returned, Instant at) {
        JsonObject b = new JsonObject();
        b.addProperty("id", nextId++);
        b.addProperty("created_at", at.toString().replaceAll("\\.\\d+Z$", "Z").replace("Z", "+0000"));
        b.addProperty("state", betState);
        b.addProperty("money_placed", placed);
        b.addProperty("money_returned", returned);
        b.add("placed_bets", new JsonArray());
        b.addProperty("is_for_sale", false);
        b.addProperty("is_for_cancellation", false);
        JsonObject u = new JsonObject();
        u.add("id", user.get("id"));
        u.add("name", user.get("name"));
        b.add("user", u);
        betlists.computeIfAbsent(user.get("id").getAsInt(), k -> new ArrayList<>()).add(b);
        return b;
    }

    /** BetsPlaceModel */
    private JsonObject placedBet(JsonObject m, String name, int typeId, double coefficient, String betState, JsonObject g, String at) {
        JsonObject out = new JsonObject();
        out.add("sport_match", match(m));
        out.addProperty("bet_name", name);
        out.addProperty("bets_game_type", "Match");
        out.addProperty("placed_coeficient", coefficient);
        out.addProperty("state", betState);
        out.add("bet_group", group(g));
        out.addProperty("bet_type_id", typeId);
        out.addProperty("created_at", at);
        return out;
    }

    /** MatchDetailsDataModel, as far as the bet lists show it. */
    private JsonObject match(JsonObject m) {
        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("state", m.get("state"));
        out.addProperty("date", Listings.iso(m.get("date").getAsLong()));
        out.add("home_team", named(state.teams.get(m.get("home_team_id").getAsInt())));
        out.add("away_team", named(state.teams.get(m.get("away_team_id").getAsInt())));
        out.add("sport", named(state.sports.get(league.get("sport_id").getAsInt())));
        out.add("league", named(league));
        if (m.has("home_score")) out.add("score_home", m.get("home_score"));
        if (m.has("away_score")) out.add("score_away", m.get("away_score"));
        return out;
    }

    private JsonObject named(JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        String p = StubState.str(o, "photo_url");
        if (p != null) out.addProperty("photo_url", p.contains("://") ? p : server.url() + p);
        return out;
    }

    /** The settled seed bet lists, oldest first so the newest is listed first. */
    private void seed() {
        JsonObject seed = DATA_JSON.getAsJsonObject("seed");
        for (String userId : seed.keySet()) {
            JsonObject user = state.user(Integer.parseInt(userId));
            if (user == null) continue;
            JsonObject spec = seed.getAsJsonObject(userId);
            JsonArray cycle = spec.getAsJsonArray("cycle");
            int count = spec.get("count").getAsInt();
            for (int i = count - 1; i >= 0; i--) {
                JsonObject t = cycle.get(i % cycle.size()).getAsJsonObject();
                long placed = t.get("money_placed").getAsLong();
                double odds = 1;
                for (JsonElement bet : t.getAsJsonArray("bets")) odds *= bet.getAsJsonObject().get("coefficient").getAsDouble();
                String betState = t.get("state").getAsString();
                long returned = "WON".equals(betState) ? Math.round(placed * odds) : "LOST".equals(betState) ? 0 : placed;
                JsonObject b = newBetlist(user, betState, placed, returned, Instant.now().minusSeconds(86400L * (i + 1)));
                for (JsonElement e : t.getAsJsonArray("bets")) {
                    JsonObject bet = e.getAsJsonObject();
                    b.getAsJsonArray("placed_bets").add(placedBet(state.matches.get(bet.get("match_id").getAsInt()),
                            bet.get("bet_name").getAsString(), bet.get("bet_type_id").getAsInt(),
                            bet.get("coefficient").getAsDouble(), bet.get("state").getAsString(), null,
                            b.get("created_at").getAsString()));
                }
                b.addProperty("final_coeficient", Math.round(odds * 100) / 100.0);
            }
        }
    }

    private static JsonObject load() {
        try (InputStream in = BetsEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
