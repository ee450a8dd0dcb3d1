/*
 * Stand-in for the game's backend: the routes of the battles (challenges) area (see Endpoints).
 * Battles are seeded from battles.json; joining one takes the buy-in (stake plus fee) from the
 * joiner's balance, and the energy route also takes one energy.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BattlesEndpoints {
    static final String DATA = "/battles.json";
    /** Battles in one page of a list; the continuation token is the offset of the next page. */
    static final int PAGE = 10;

    private final StubServer server;
    private final StubState state;
    /** id -> battle: id, state, creator_id, invited_id, match_id, money_accept, enter_fee, date (seconds), participants [{user_id, state, grabbed_bet_id}] */
    private final Map<Integer, JsonObject> battles = new LinkedHashMap<>();

    private BattlesEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
        for (JsonElement e : load().getAsJsonArray("challenges")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.add("id", seed.get("id"));
            b.addProperty("state", seed.has("state") ? seed.get("state").getAsString() : "PENDING");
            b.add("creator_id", seed.get("creator_id"));
            if (seed.has("invited_id")) b.add("invited_id", seed.get("invited_id"));
            b.add("match_id", seed.get("match_id"));
            b.add("money_accept", seed.get("money_accept"));
            b.add("enter_fee", seed.get("enter_fee"));
            b.addProperty("date", StubState.nowSeconds() + 60L * seed.get("created_in_minutes").getAsLong());
            JsonArray participants = new JsonArray();
            participants.add(participant(seed.get("creator_id").getAsInt(), seed.get("grabbed_bet_id").getAsInt()));
            // A battle someone already joined: both players with their bets and the seed's player state.
            if (seed.has("opponent_id")) {
                participants.add(participant(seed.get("opponent_id").getAsInt(), seed.get("opponent_bet_id").getAsInt()));
                for (JsonElement p : participants) p.getAsJsonObject().add("state", seed.get("players_state"));
            }
            b.add("participants", participants);
            battles.put(b.get("id").getAsInt(), b);
        }
    }

    static void register(StubServer server, StubState state) {
        BattlesEndpoints e = new BattlesEndpoints(server, state);
        // ChallengeListResponseModel: {"response": {"continuation_token", "challenges": [ChallengeDataModel]}}
        server.route("GET", "api/challenges", e::list);
        // ResponseModel<ChallengeStats>
        server.route("GET", "api/users/me/challenges/stats", r -> Endpoints.wrap(e.stats(r.user())));
        // ChallengeSingleResponseModel: {"challenge": ChallengeDataModel}
        server.route("GET", "api/challenges/{challengeId}", r -> {
            r.user();
            return e.single(e.battle(r.pathInt("challengeId")));
        });
        server.route("POST", "api/challenges/{challengeId}/act", r -> e.single(e.act(r, false)));
        // The energy route answers a plain JSON string.
        // CreateChallengeModel -> ChallengeSingleResponseModel: a new battle on one of the user's bets.
        server.route("POST", "api/energy/challenges", r -> e.single(e.create(r)));
        server.route("POST", "api/energy/challenges/{challengeId}/act", r -> new JsonPrimitive(e.act(r, true).get("state").getAsString()));
        // The user's battle lists (NewUserBattlesResponseModel / V7UserBattlesHistoryResponseModel):
        // {"items": [{"id"}], "totalItems"}, paged by offset and limit. Available: open public
        // battles of others; private: pending invites to the user; history: the user's own battles
        // (participantState 0 = every state).
        server.route("GET", "api/v7/challenges/user/available", r -> e.userPage(r, "public"));
        server.route("GET", "api/v7/challenges/user/private", r -> e.userPage(r, "invites"));
        server.route("GET", "api/v7/challenges/history", r -> e.userPage(r, "all"));
    }

    private JsonObject userPage(StubServer.Req r, String category) {
        int me = r.user().get("id").getAsInt();
        List<Integer> ids = new ArrayList<>();
        synchronized (battles) {
            for (JsonObject b : battles.values()) {
                if (inCategory(b, category, me)) ids.add(b.get("id").getAsInt());
            }
        }
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 10);
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(ids.size(), offset + limit); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", ids.get(i));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("totalItems", ids.size());
        return out;
    }

    private Object list(StubServer.Req r) {
        int me = r.user().get("id").getAsInt();
        String category = r.query("category") == null ? "public" : r.query("category");
        List<JsonObject> found = new ArrayList<>();
        synchronized (battles) {
            for (JsonObject b : battles.values()) {
                if (inCategory(b, category, me)) found.add(b);
            }
        }
        int from = r.queryInt("continuationToken", 0);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + PAGE); i++) page.add(challenge(found.get(i)));
        JsonObject out = new JsonObject();
        // The last page carries no token, which ends the paging.
        if (from + PAGE < found.size()) out.addProperty("continuation_token", String.valueOf(from + PAGE));
        out.add("challenges", page);
        return Endpoints.wrap(out);
    }

    private static boolean inCategory(JsonObject b, String category, int me) {
        JsonObject mine = participantOf(b, me);
        boolean pending = "PENDING".equals(b.get("state").getAsString());
        switch (category) {
            case "public":
                return pending && !b.has("invited_id") && mine == null;
            case "invites":
                return pending && b.has("invited_id") && b.get("invited_id").getAsInt() == me;
            case "all":
                return mine != null;
            case "pending":
                return mine != null && pending;
            case "canceled":
                return mine != null && "CANCELED".equals(b.get("state").getAsString());
            case "won":
                return mine != null && "Won".equals(mine.get("state").getAsString());
            case "lost":
                return mine != null && "Lost".equals(mine.get("state").getAsString());
            default:
                throw new StubServer.HttpError(400, "unknown category " + category);
        }
    }

    /** ChallengeStats of the user's finished battles. */
    private JsonObject stats(JsonObject user) {
        int me = user.get("id").getAsInt();
        int won = 0, lost = 0;
        long biggestWon = 0, biggestLost = 0, buyIns = 0, count = 0;
        synchronized (battles) {
            for (JsonObject b : battles.values()) {
                JsonObject mine = participantOf(b, me);
                if (mine == null) continue;
                long stake = b.get("money_accept").getAsLong();
                buyIns += stake;
                count++;
                if ("Won".equals(mine.get("state").getAsString())) {
                    won++;
                    biggestWon = Math.max(biggestWon, stake * 2);
                } else if ("Lost".equals(mine.get("state").getAsString())) {
                    lost++;
                    biggestLost = Math.max(biggestLost, stake);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("challenges_won", won);
        out.addProperty("challenges_lost", lost);
        out.addProperty("average_buy_in", count == 0 ? 0 : (double) buyIns / count);
        out.addProperty("win_ratio", won + lost == 0 ? 0 : 100.0 * won / (won + lost));
        out.addProperty("biggest_won", biggestWon);
        out.addProperty("biggest_lost", biggestLost);
        return out;
    }

    /**
     * ActOnChallengeModel {"grabbed_bet_ids": [id], "state": "accept"|"reject"}. Accepting needs a
     * pending battle the user is not in yet, a bet of the battle's match and a balance that covers
     * the buy-in (and, on the energy route, one energy).
     */
    private JsonObject act(StubServer.Req r, boolean energy) {
        JsonObject user = r.user();
        int me = user.get("id").getAsInt();
        JsonObject body = r.json().getAsJsonObject();
        String action = StubState.str(body, "state");
        synchronized (battles) {
            JsonObject b = battle(r.pathInt("challengeId"));
            if (!"PENDING".equals(b.get("state").getAsString()) || participantOf(b, me) != null) {
                throw new StubServer.HttpError(409, "the battle is no longer open");
            }
            if ("reject".equals(action)) {
                if (!b.has("invited_id") || b.get("invited_id").getAsInt() != me) throw new StubServer.HttpError(403, "not invited");
                b.addProperty("state", "REJECTED");
                return b;
            }
            if (!"accept".equals(action)) throw new StubServer.HttpError(400, "unknown state " + action);
            if (b.has("invited_id") && b.get("invited_id").getAsInt() != me) throw new StubServer.HttpError(403, "not invited");
            JsonArray ids = body.has("grabbed_bet_ids") && body.get("grabbed_bet_ids").isJsonArray() ? body.getAsJsonArray("grabbed_bet_ids") : new JsonArray();
            int betId = ids.size() == 0 ? 0 : ids.get(0).getAsInt();
            JsonObject match = state.matches.get(b.get("match_id").getAsInt());
            if (bet(match, betId) == null) throw new StubServer.HttpError(400, "no bet " + betId + " in the battle's match");
            long buyIn = b.get("money_accept").getAsLong() + b.get("enter_fee").getAsLong();
            synchronized (state) {
                long balance = user.get("money_balance").getAsLong();
                if (balance < buyIn) throw new StubServer.HttpError(400, "not enough betcoins");
                if (energy) {
                    int current = user.get("current_energy").getAsInt();
                    if (current < 1) throw new StubServer.HttpError(400, "no energy");
                    user.addProperty("current_energy", current - 1);
                }
                user.addProperty("money_balance", balance - buyIn);
            }
            for (JsonElement p : b.getAsJsonArray("participants")) p.getAsJsonObject().addProperty("state", "Accepted");
            JsonObject joined = participant(me, betId);
            joined.addProperty("state", "Accepted");
            b.getAsJsonArray("participants").add(joined);
            b.addProperty("state", match.get("state").getAsInt() == 0 ? "ACCEPTED" : "STARTED");
            return b;
        }
    }

    /**
     * CreateChallengeModel {"grabbed_bet_id", "money_placed", "invited_users"?}: a pending battle on a
     * bet of a match not yet finished, open to anyone or to the one invited user. The stake must lie
     * within the challenge limits; the stake and the fee (challenge_fee of the stake) and one energy
     * are taken from the creator.
     */
    private JsonObject create(StubServer.Req r) {
        JsonObject user = r.user();
        int me = user.get("id").getAsInt();
        JsonObject body = r.json().getAsJsonObject();
        int betId = body.has("grabbed_bet_id") ? body.get("grabbed_bet_id").getAsInt() : 0;
        long stake = body.has("money_placed") ? body.get("money_placed").getAsLong() : 0;
        int invited = body.has("invited_users") && body.get("invited_users").isJsonArray()
                && body.getAsJsonArray("invited_users").size() > 0 ? body.getAsJsonArray("invited_users").get(0).getAsInt() : 0;
        JsonObject match = null;
        for (JsonObject m : state.matches.values()) {
            if (m.get("state").getAsInt() != 2 && bet(m, betId) != null) match = m;
        }
        if (match == null) throw new StubServer.HttpError(400, "no open bet " + betId);
        if (invited == me) throw new StubServer.HttpError(400, "cannot battle oneself");
        if (invited != 0 && state.user(invited) == null) throw new StubServer.HttpError(404, "no user " + invited);
        JsonObject limits = state.challengeInfo;
        if (stake < limits.get("min_money_placed").getAsLong() || stake > limits.get("max_money_placed").getAsLong()) {
            throw new StubServer.HttpError(400, "stake out of limits");
        }
        long fee = Math.round(stake * limits.get("challenge_fee").getAsDouble());
        synchronized (battles) {
            synchronized (state) {
                long balance = user.get("money_balance").getAsLong();
                if (balance < stake + fee) throw new StubServer.HttpError(400, "not enough betcoins");
                int energy = user.get("current_energy").getAsInt();
                if (energy < 1) throw new StubServer.HttpError(400, "no energy");
                user.addProperty("current_energy", energy - 1);
                user.addProperty("money_balance", balance - stake - fee);
            }
            int id = 1;
            for (int known : battles.keySet()) id = Math.max(id, known + 1);
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.addProperty("state", "PENDING");
            b.addProperty("creator_id", me);
            if (invited != 0) b.addProperty("invited_id", invited);
            b.add("match_id", match.get("id"));
            b.addProperty("money_accept", stake);
            b.addProperty("enter_fee", fee);
            b.addProperty("date", StubState.nowSeconds());
            JsonArray participants = new JsonArray();
            participants.add(participant(me, betId));
            b.add("participants", participants);
            battles.put(id, b);
            return b;
        }
    }

    private JsonObject battle(int id) {
        synchronized (battles) {
            JsonObject b = battles.get(id);
            if (b == null) throw new StubServer.HttpError(404, "no battle " + id);
            return b;
        }
    }

    private JsonObject single(JsonObject b) {
        JsonObject out = new JsonObject();
        synchronized (battles) {
            out.add("challenge", challenge(b));
        }
        return out;
    }

    /** ChallengeDataModel; the prize is one stake while the battle waits and both stakes once joined. */
    private JsonObject challenge(JsonObject b) {
        JsonObject match = state.matches.get(b.get("match_id").getAsInt());
        long stake = b.get("money_accept").getAsLong();
        JsonObject out = new JsonObject();
        out.add("id", b.get("id"));
        out.add("state", b.get("state"));
        out.addProperty("date", Listings.iso(b.get("date").getAsLong()));
        out.addProperty("money_accept", stake);
        out.add("enter_fee", b.get("enter_fee"));
        JsonArray participants = b.getAsJsonArray("participants");
        out.addProperty("money_to_win", participants.size() > 1 ? stake * 2 : stake);
        out.add("first_user", user(b.get("creator_id").getAsInt()));
        if (b.has("invited_id")) out.add("second_user", user(b.get("invited_id").getAsInt()));
        else if (participants.size() > 1) out.add("second_user", user(participants.get(1).getAsJsonObject().get("user_id").getAsInt()));
        JsonArray matches = new JsonArray();
        matches.add(Listings.match(server, state, match));
        out.add("matches", matches);
        JsonArray ps = new JsonArray();
        for (JsonElement e : participants) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("user", user(p.get("user_id").getAsInt()));
            o.add("state", p.get("state"));
            JsonArray bets = new JsonArray();
            JsonObject seedBet = bet(match, p.get("grabbed_bet_id").getAsInt());
            if (seedBet != null) bets.add(placed(seedBet));
            o.add("bets", bets);
            ps.add(o);
        }
        out.add("participants", ps);
        return out;
    }

    /** BetsPlaceModel of a battle bet. */
    private static JsonObject placed(JsonObject seedBet) {
        JsonObject out = new JsonObject();
        out.add("bet_name", seedBet.get("bet_name"));
        out.add("bets_game_type", seedBet.get("group_name"));
        out.add("placed_coeficient", seedBet.get("grabbed_coeficient"));
        out.add("bet_type_id", seedBet.get("bet_type_id"));
        out.addProperty("state", "PENDING");
        return out;
    }

    /** The seed bet with this id among the match's bet groups, with its group's name; null when none. */
    private static JsonObject bet(JsonObject match, int grabbedBetId) {
        if (match == null || !match.has("bet_groups")) return null;
        for (JsonElement g : match.getAsJsonArray("bet_groups")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("bets")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("grabbed_bet_id").getAsInt() == grabbedBetId) {
                    JsonObject out = b.deepCopy();
                    out.add("group_name", g.getAsJsonObject().get("name"));
                    return out;
                }
            }
        }
        return null;
    }

    /** UserDetailsDataModel: id, name, photo_url. */
    private JsonObject user(int id) {
        JsonObject u = state.user(id);
        if (u == null) throw new StubServer.HttpError(404, "no user " + id);
        JsonObject out = new JsonObject();
        out.add("id", u.get("id"));
        out.add("name", u.get("name"));
        out.addProperty("photo_url", url(StubState.str(u, "photo_url")));
        return out;
    }

    private String url(String path) {
        return path == null || path.contains("://") ? path : server.url() + path;
    }

    private static JsonObject participant(int userId, int grabbedBetId) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("state", "Pending");
        p.addProperty("grabbed_bet_id", grabbedBetId);
        return p;
    }

    private static JsonObject participantOf(JsonObject b, int userId) {
        for (JsonElement e : b.getAsJsonArray("participants")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject load() {
        try (InputStream in = BattlesEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
