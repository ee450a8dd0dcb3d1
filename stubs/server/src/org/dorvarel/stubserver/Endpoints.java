/*
 * Stand-in for the game's backend, used by the tests and the run: the routes it serves, with the
 * paths of the app's Retrofit interfaces (model.remote.api.infrastructure), answering in the JSON
 * shape of the app's entity classes, built from the StubState.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

final class Endpoints {
    /** A 1x1 transparent PNG, served for every seed photo path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private static final long REFERRAL_BONUS = 500;

    private final StubServer server;
    private final StubState state;

    private Endpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        Endpoints e = new Endpoints(server, state);
        HomeEndpoints.register(server, state);
        DailyBonusEndpoints.register(server, state);
        QuestEndpoints.register(server, state);
        MatchesEndpoints.register(server, state);
        ScoresEndpoints.register(server, state);
        TeamEndpoints.register(server, state);
        TipsEndpoints.register(server, state);
        SearchEndpoints.register(server, state);
        MatchDetailsEndpoints.register(server, state);
        AlertsEndpoints.register(server, state);
        PrivateLeaguesEndpoints.register(server, state);
        CompetitionsEndpoints.register(server, state);
        StatsEndpoints.register(server, state);
        BetsEndpoints.register(server, state);
        BattlesEndpoints.register(server, state);
        ArenaEndpoints.register(server, state);
        UsersEndpoints.register(server, state);
        SettingsEndpoints.register(server, state);
        SupportEndpoints.register(server, state);
        FeedEndpoints.register(server, state);
        AchievementsEndpoints.register(server, state);
        MiniGamesEndpoints.register(server, state);
        ShopEndpoints.register(server, state);
        BalanceEndpoints.register(server, state);
        MessagesEndpoints.register(server, state);
        AuthEndpoints.register(server, state);
        OffersEndpoints.register(server, state);
        VideoRewardEndpoints.register(server, state);
        TourEndpoints.register(server, state);
        server.route("GET", "img/{name}", r -> PNG);

        // Session: the custom token is the ID token the app then sends in "Auth".
        server.route("POST", "api/auth/custom-token", e::customToken);
        server.route("POST", "api/auth/firebase", r -> ok(r.user()));

        server.route("GET", "api/server/info", r -> {
            r.user();
            return e.serverInfo();
        });
        server.route("GET", "api/v7/server/info", r -> e.serverInfo());

        server.route("GET", "api/users/me", r -> wrap(e.baseUser(r.user())));
        server.route("GET", "api/users/me/ranks", r -> wrap(e.ranks(r.user())));
        server.route("GET", "api/users/me/favourites", r -> wrap(e.favourites(r.user())));
        server.route("GET", "api/users/me/stats/bets", r -> wrap(r.user().get("bet_stats")));
        server.route("GET", "api/users/me/challenges", r -> wrap(e.challengeInfo(r.user())));
        server.route("GET", "api/users/me/progress", r -> wrap(e.progress(r.user())));
        server.route("GET", "api/users/{userId}", r -> wrap(e.userDetails(e.someUser(r))));
        server.route("GET", "api/v7/users/{userId}", r -> e.v7UserInfo(e.someUser(r)));

        server.route("POST", "api/referrals", e::referral);

        server.route("GET", "api/sports", r -> wrap(e.sportsList()));
        server.route("GET", "api/matches", e::matchSports);
    }

    // ---- session -------------------------------------------------------------------------

    private Object customToken(StubServer.Req r) {
        String id = r.query("id");
        if (id == null || id.isEmpty()) throw new StubServer.HttpError(400, "no id");
        JsonObject user = state.userByUid(id, r.query("email"), r.query("type"));
        JsonObject out = new JsonObject();
        out.addProperty("token", state.issueToken(user));
        out.addProperty("user_id", user.get("id").getAsInt());
        return out;
    }

    /** An invite code of another user pays the invited user once per user and device. */
    private Object referral(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject inviter = state.userByReferralCode(r.query("code"));
        if (inviter == null || inviter == user) throw new StubServer.HttpError(404, "unknown invite code");
        if (user.has("invited_by") || !state.useDevice(r.query("deviceId"))) {
            throw new StubServer.HttpError(403, "invite already used");
        }
        user.addProperty("invited_by", inviter.get("id").getAsInt());
        user.addProperty("money_balance", user.get("money_balance").getAsLong() + REFERRAL_BONUS);
        JsonObject out = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        out.add("meta", meta);
        out.addProperty("money_get", REFERRAL_BONUS);
        return out;
    }

    private static JsonObject ok(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("user_id", user.get("id").getAsInt());
        return out;
    }

    private JsonObject serverInfo() {
        JsonObject out = state.server.deepCopy();
        out.addProperty("current_timestamp", StubState.nowSeconds());
        return out;
    }

    // ---- users ---------------------------------------------------------------------------

    private JsonObject someUser(StubServer.Req r) {
        r.user();
        JsonObject user = state.user(r.pathInt("userId"));
        if (user == null) throw new StubServer.HttpError(404, "no user " + r.path("userId"));
        return user;
    }

    /** BaseUserModel */
    private JsonObject baseUser(JsonObject u) {
        JsonObject out = pick(u, "id", "name", "email", "referral_code", "offer_expiration");
        out.addProperty("photo_url", photo(u, "photo_url"));
        out.addProperty("bet_push", !u.has("bet_push") || u.get("bet_push").getAsBoolean());
        out.addProperty("match_push", !u.has("match_push") || u.get("match_push").getAsBoolean());
        out.addProperty("video_enabled", true);
        return out;
    }

    /** UserProgressModel */
    private JsonObject progress(JsonObject u) {
        CompetitionsEndpoints.recover(u);
        return pick(u, "money_balance", "money_in_play", "money_potential", "tickets", "current_energy", "max_energy");
    }

    /** UserRankInfoModel */
    private JsonObject ranks(JsonObject u) {
        JsonObject out = pick(u, "roi", "rank");
        out.add("change", u.get("roi_change"));
        return out;
    }

    /** UserFavouritesInfoModel: sports, teams and leagues as SportsDataModel/TeamsDataModel/LeaguesDataModel. */
    private JsonObject favourites(JsonObject u) {
        JsonObject out = new JsonObject();
        out.add("favourite_sports", list(u.getAsJsonArray("favourite_sports"), state.sports));
        out.add("favourite_teams", list(u.getAsJsonArray("favourite_teams"), state.teams));
        out.add("favourite_leagues", list(u.getAsJsonArray("favourite_leagues"), state.leagues));
        return out;
    }

    /** ChallengeInfoModel: the server-wide challenge limits, capped by the user's balance. */
    private JsonObject challengeInfo(JsonObject u) {
        JsonObject out = state.challengeInfo.deepCopy();
        long max = Math.min(out.get("max_money_placed").getAsLong(), u.get("money_balance").getAsLong());
        out.addProperty("max_money_placed", Math.max(max, out.get("min_money_placed").getAsLong()));
        return out;
    }

    /** UserDetailsDataModel */
    private JsonObject userDetails(JsonObject u) {
        JsonObject out = pick(u, "id", "name", "money_balance", "rank");
        out.addProperty("photo_url", photo(u, "photo_url"));
        out.add("country", country(u));
        out.addProperty("referrals_count", 0);
        return out;
    }

    /** NewUserInfoModel */
    private JsonObject v7UserInfo(JsonObject u) {
        JsonObject out = userDetails(u);
        out.add("roi", u.get("roi"));
        return out;
    }

    private JsonElement country(JsonObject u) {
        JsonObject c = u.has("country_id") ? state.countries.get(u.get("country_id").getAsInt()) : null;
        if (c == null) return null;
        JsonObject out = c.deepCopy();
        out.addProperty("photo", photo(c, "photo"));
        return out;
    }

    // ---- sports and matches ---------------------------------------------------------------

    /** SportsResponseModel (inside SportsModel's "response"). */
    private JsonObject sportsList() {
        JsonArray list = new JsonArray();
        for (JsonObject s : state.sports.values()) list.add(entity(s, state.sports));
        JsonObject out = new JsonObject();
        out.add("sports", list);
        return out;
    }

    /**
     * MatchesModel: the sports that have "live" matches, or "future" (scheduled) ones that start
     * within the filter's window (FilterController's shortcuts "1h" ... "24h"; "all" has no limit).
     */
    private Object matchSports(StubServer.Req r) {
        boolean live = "live".equals(r.query("type"));
        long until = window(r.query("filter"));
        long now = StubState.nowSeconds();
        JsonArray sports = new JsonArray();
        for (JsonObject sport : state.sports.values()) {
            int count = 0;
            for (JsonObject m : state.matches.values()) {
                int st = m.get("state").getAsInt();
                long date = m.get("date").getAsLong();
                boolean fits = live ? st == 1 : st == 0 && date >= now && date - now <= until;
                if (fits && sportOf(m) == sport.get("id").getAsInt()) count++;
            }
            if (count == 0) continue;
            JsonObject s = entity(sport, state.sports);
            s.addProperty("matches_count", count);
            sports.add(s);
        }
        JsonObject out = new JsonObject();
        out.add("sports", sports);
        return wrap(out);
    }

    private int sportOf(JsonObject match) {
        return state.leagues.get(match.get("league_id").getAsInt()).get("sport_id").getAsInt();
    }

    private static long window(String filter) {
        if (filter == null) return Long.MAX_VALUE;
        String digits = filter.replaceAll("\\D", "");
        if (digits.isEmpty()) return Long.MAX_VALUE;
        return Long.parseLong(digits) * 3600L;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** A sport, team or league as the entity classes read it: id, name, photo_url (+ sport). */
    private JsonObject entity(JsonObject o, Map<Integer, JsonObject> table) {
        JsonObject out = pick(o, "id", "name");
        out.addProperty("photo_url", photo(o, "photo_url"));
        if (table != state.sports && o.has("sport_id")) out.add("sport", entity(state.sports.get(o.get("sport_id").getAsInt()), state.sports));
        return out;
    }

    private JsonArray list(JsonArray ids, Map<Integer, JsonObject> table) {
        JsonArray out = new JsonArray();
        if (ids != null) for (JsonElement id : ids) {
            JsonObject o = table.get(id.getAsInt());
            if (o != null) out.add(entity(o, table));
        }
        return out;
    }

    private String photo(JsonObject o, String key) {
        String p = StubState.str(o, key);
        return p == null || p.contains("://") ? p : server.url() + p;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (from.has(k)) out.add(k, from.get(k));
        return out;
    }

    static JsonObject wrap(JsonElement e) {
        JsonObject out = new JsonObject();
        out.add("response", e);
        return out;
    }
}
