/*
 * Stand-in for the game's backend: the routes of the Users area (see Endpoints): the leaderboard
 * per period, seeded from /rankings.json, who follows whom, seeded from /follows.json, and what a
 * profile shows of any user: favourites, bet figures, ranks, achievements (feed.json's trophies the
 * user opened) and the statistics tab, seeded from /profiles.json.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UsersEndpoints {
    static final String DATA = "/rankings.json";
    static final String FOLLOWS = "/follows.json";
    static final String PROFILES = "/profiles.json";
    static final String TROPHIES = "/feed.json";
    /** Users per page of the followers and following lists; continuation_token is the next offset. */
    private static final int PAGE_SIZE = 20;

    private final StubServer server;
    private final StubState state;
    /** Ranked players that are not seed users, by id. */
    private final Map<Integer, JsonObject> players = new HashMap<>();
    private final JsonObject levels;
    /** period ("DAY", "WEEK", "MONTH") -> user id -> [roi, change]. */
    private final JsonObject periods;
    /** period -> the rewards of places 1, 2, 3...: prize (betcoins), tickets, photo_url. */
    private final JsonObject rewards;
    /** user id -> the ids the user follows, in the order followed. */
    private final Map<Integer, List<Integer>> follows = new HashMap<>();
    /** user id -> period ("1m", "1y") -> bet figures and "balance" steps. */
    private final JsonObject profileStats;
    /** The trophy room's achievements, each with "opened_by" (user ids). */
    private final List<JsonObject> trophies = new ArrayList<>();

    private UsersEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
        JsonObject seed = load(DATA);
        for (JsonElement p : seed.getAsJsonArray("players")) {
            players.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        }
        levels = seed.getAsJsonObject("levels");
        periods = seed.getAsJsonObject("periods");
        rewards = seed.getAsJsonObject("rewards");
        for (Map.Entry<String, JsonElement> e : load(FOLLOWS).getAsJsonObject("follows").entrySet()) {
            List<Integer> ids = following(Integer.parseInt(e.getKey()));
            for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsInt());
        }
        profileStats = load(PROFILES).getAsJsonObject("stats");
        for (JsonElement group : load(TROPHIES).getAsJsonArray("achievements")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) trophies.add(item.getAsJsonObject());
        }
    }

    static void register(StubServer server, StubState state) {
        UsersEndpoints e = new UsersEndpoints(server, state);
        // RankModel: "ranks" holds RankUserModel rows of the period, best ROI first.
        server.route("GET", "api/rankings/{type}", r -> {
            r.user();
            return Endpoints.wrap(e.rankings(r.path("type")));
        });
        // UserFollowerResponseModel: a page of the user's followers or of whom the user follows.
        server.route("GET", "api/users/me/followers", r -> e.page(e.followers(me(r)), r));
        server.route("GET", "api/users/me/following", r -> e.page(e.following(me(r)), r));
        server.route("GET", "api/users/{userId}/followers", r -> e.page(e.followers(e.known(r)), r));
        server.route("GET", "api/users/{userId}/following", r -> e.page(e.following(e.known(r)), r));
        // ResponseModel<int[]>: the ids the user follows.
        server.route("GET", "api/users/{userId}/following/ids", r -> {
            JsonArray ids = new JsonArray();
            synchronized (state) {
                for (int id : e.following(e.known(r))) ids.add(id);
            }
            return Endpoints.wrap(ids);
        });
        // ResponseModel<FollowerInfo>: whether the signed-in user follows this one, and the count.
        server.route("GET", "api/users/{userId}/followers/info", r -> {
            int me = me(r);
            int id = e.known(r);
            JsonObject info = new JsonObject();
            synchronized (state) {
                info.addProperty("is_followed", e.following(me).contains(id));
                info.addProperty("followers_count", e.followers(id).size());
            }
            return Endpoints.wrap(info);
        });
        // ResponseModel<String>: "follow" adds the user to the signed-in user's following, "unfollow" removes it.
        server.route("POST", "api/users/{userId}/follow-status", r -> {
            int me = me(r);
            int id = e.known(r);
            String action = r.query("action");
            if (id == me) throw new StubServer.HttpError(400, "cannot follow oneself");
            synchronized (state) {
                List<Integer> mine = e.following(me);
                if ("follow".equals(action)) {
                    if (!mine.contains(id)) mine.add(id);
                } else if ("unfollow".equals(action)) {
                    mine.remove(Integer.valueOf(id));
                } else {
                    throw new StubServer.HttpError(400, "unknown action " + action);
                }
            }
            return Endpoints.wrap(new com.google.gson.JsonPrimitive(action));
        });
        // BetsModel: the user's bet lists (the state's, as placed through the bet slip), newest
        // first; the app asks without its token, as anyone may see them.
        server.route("GET", "api/users/{userId}/betlists", r -> Endpoints.wrap(e.betlists(r.pathInt("userId"),
                r.queryInt("offset", 0), r.queryInt("limit", 15))));
        // UserFavouritesInfoModel of a seed user.
        server.route("GET", "api/users/{userId}/favourites", r -> Endpoints.wrap(e.favourites(e.seedUser(r))));
        // UserBetStatsModel of a seed user.
        server.route("GET", "api/users/{userId}/stats/bets", r -> Endpoints.wrap(e.seedUser(r).get("bet_stats")));
        // RankByIdModel: per period the user's row with the rows just above and below.
        server.route("GET", "api/users/{userId}/ranks", r -> Endpoints.wrap(e.ranksAround(e.known(r))));
        // AchievementModel: the trophies the user opened.
        server.route("GET", "api/users/{userId}/achievements", r -> Endpoints.wrap(e.achievements(r.pathInt("userId"))));
        // ResponseModel<UserExBetsStatsModel> and ResponseModel<UserBalanceChartModel> of the period.
        server.route("GET", "api/users/{userId}/stats/ex-bets", r -> {
            JsonObject figures = e.periodStats(r).deepCopy();
            figures.remove("balance");
            return Endpoints.wrap(figures);
        });
        server.route("GET", "api/users/{userId}/stats/balance-chart", r -> Endpoints.wrap(e.balanceChart(e.periodStats(r), r.query("period"))));
    }

    private JsonObject seedUser(StubServer.Req r) {
        r.user();
        JsonObject u = state.user(r.pathInt("userId"));
        if (u == null) throw new StubServer.HttpError(404, "no user " + r.path("userId"));
        return u;
    }

    /** UserFavouritesInfoModel: the user's favourite sports, teams and leagues (id, name, photo_url). */
    private JsonObject favourites(JsonObject u) {
        JsonObject out = new JsonObject();
        synchronized (state) {
            out.add("favourite_sports", entities(u.getAsJsonArray("favourite_sports"), state.sports));
            out.add("favourite_teams", entities(u.getAsJsonArray("favourite_teams"), state.teams));
            out.add("favourite_leagues", entities(u.getAsJsonArray("favourite_leagues"), state.leagues));
        }
        return out;
    }

    private JsonArray entities(JsonArray ids, Map<Integer, JsonObject> table) {
        JsonArray out = new JsonArray();
        if (ids != null) for (JsonElement id : ids) {
            JsonObject o = table.get(id.getAsInt());
            if (o == null) continue;
            JsonObject e = new JsonObject();
            e.add("id", o.get("id"));
            e.add("name", o.get("name"));
            e.addProperty("photo_url", photo(o));
            out.add(e);
        }
        return out;
    }

    /** RankByIdDataModel: for each period the rows next to the user's; none where the user is unranked. */
    private JsonObject ranksAround(int id) {
        JsonObject out = new JsonObject();
        for (String period : new String[]{"DAY", "WEEK", "MONTH"}) {
            JsonArray ranks = rankings(period).getAsJsonArray("ranks");
            JsonArray near = new JsonArray();
            for (int i = 0; i < ranks.size(); i++) {
                if (ranks.get(i).getAsJsonObject().get("id").getAsInt() != id) continue;
                for (int j = Math.max(0, i - 1); j <= Math.min(ranks.size() - 1, i + 1); j++) near.add(ranks.get(j));
            }
            out.add(period.toLowerCase(Locale.ROOT), near);
        }
        return out;
    }

    /** AchievementModel's response: one entry per trophy the user opened. */
    private JsonObject achievements(int id) {
        JsonArray list = new JsonArray();
        for (JsonObject t : trophies) {
            for (JsonElement opener : t.getAsJsonArray("opened_by")) {
                if (opener.getAsInt() != id) continue;
                JsonObject a = new JsonObject();
                a.add("achievement_id", t.get("achievement_id"));
                a.add("name", t.get("name"));
                a.addProperty("cup_photo_url", photo(t.get("cup_photo_url").getAsString()));
                list.add(a);
            }
        }
        JsonObject out = new JsonObject();
        out.add("achievements", list);
        return out;
    }

    /** The seeded figures of the user for the "period" query (1m or 1y); 404 for a user without any. */
    private JsonObject periodStats(StubServer.Req r) {
        int id = known(r);
        JsonObject user = profileStats.getAsJsonObject(String.valueOf(id));
        JsonObject period = user == null ? null : user.getAsJsonObject(r.query("period"));
        if (period == null) throw new StubServer.HttpError(404, "no statistics for user " + id);
        return period;
    }

    /** UserBalanceChartModel: the balance steps, labelled with their day, the last one today. */
    private JsonObject balanceChart(JsonObject stats, String period) {
        JsonArray steps = stats.getAsJsonArray("balance");
        int daysPerStep = "1y".equals(period) ? 60 : 5;
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        JsonArray chart = new JsonArray();
        for (int i = 0; i < steps.size(); i++) {
            java.time.LocalDate day = today.minusDays((long) (steps.size() - 1 - i) * daysPerStep);
            JsonObject item = new JsonObject();
            item.add("value", steps.get(i));
            item.addProperty("day", day.toString());
            item.addProperty("label", day.getDayOfMonth() + "." + day.getMonthValue());
            chart.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("chart", chart);
        return out;
    }

    /** RankDataModel: the period's players ordered by ROI, ranked 1, 2, 3... */
    private JsonObject rankings(String type) {
        JsonObject period = periods.getAsJsonObject(type.toUpperCase(Locale.ROOT));
        if (period == null) throw new StubServer.HttpError(404, "no ranking " + type);
        List<Map.Entry<String, JsonElement>> rows = new ArrayList<>(period.entrySet());
        rows.sort((a, b) -> Double.compare(b.getValue().getAsJsonArray().get(0).getAsDouble(),
                a.getValue().getAsJsonArray().get(0).getAsDouble()));
        JsonArray prizes = rewards.getAsJsonArray(type.toUpperCase(Locale.ROOT));
        JsonArray ranks = new JsonArray();
        synchronized (state) {
            int rank = 0;
            for (Map.Entry<String, JsonElement> row : rows) {
                int id = Integer.parseInt(row.getKey());
                JsonObject u = state.user(id);
                if (u == null) u = players.get(id);
                if (u == null) continue;
                JsonArray roi = row.getValue().getAsJsonArray();
                JsonObject out = new JsonObject();
                out.addProperty("id", id);
                out.add("name", u.get("name"));
                out.addProperty("photo_url", photo(u));
                addCountry(out, u);
                out.addProperty("level", level(u, row.getKey()));
                out.addProperty("rank", ++rank);
                out.add("roi", roi.get(0));
                out.add("change", roi.get(1));
                out.addProperty("type", "USER");
                addReward(out, prizes, rank);
                ranks.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("ranks", ranks);
        return out;
    }

    /** The reward of a rewarded place: reward_prize, reward_tickets and reward_photo_url. */
    private void addReward(JsonObject out, JsonArray prizes, int rank) {
        if (prizes == null || rank > prizes.size()) return;
        JsonObject reward = prizes.get(rank - 1).getAsJsonObject();
        out.add("reward_prize", reward.get("prize"));
        out.add("reward_tickets", reward.get("tickets"));
        out.addProperty("reward_photo_url", photo(StubState.str(reward, "photo_url")));
    }

    /** BetsModel: a page of the user's bet lists, newest first. */
    private JsonObject betlists(int id, int offset, int limit) {
        if (state.user(id) == null && !players.containsKey(id)) throw new StubServer.HttpError(404, "no user " + id);
        JsonArray page = new JsonArray();
        synchronized (state) {
            List<JsonObject> all = state.betlists.getOrDefault(id, new ArrayList<>());
            for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("betlists", page);
        return out;
    }

    private static int me(StubServer.Req r) {
        return r.user().get("id").getAsInt();
    }

    /** The path's user id, a seed user or a ranked player. */
    private int known(StubServer.Req r) {
        r.user();
        int id = r.pathInt("userId");
        if (state.user(id) == null && !players.containsKey(id)) throw new StubServer.HttpError(404, "no user " + id);
        return id;
    }

    private List<Integer> following(int id) {
        return follows.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private List<Integer> followers(int id) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> e : follows.entrySet()) {
            if (e.getValue().contains(id)) out.add(e.getKey());
        }
        out.sort(Integer::compare);
        return out;
    }

    /** FollowersModel: PAGE_SIZE users from the "continuationToken" offset, and the next offset while more are left. */
    private JsonObject page(List<Integer> ids, StubServer.Req r) {
        String token = r.query("continuationToken");
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        JsonArray users = new JsonArray();
        synchronized (state) {
            for (int i = from; i < Math.min(ids.size(), from + PAGE_SIZE); i++) users.add(follower(ids.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("users", users);
        if (from + PAGE_SIZE < ids.size()) page.addProperty("continuation_token", String.valueOf(from + PAGE_SIZE));
        return Endpoints.wrap(page);
    }

    /** UserFollower: id, name, photo, country, level and ROI (the month's leaderboard). */
    private JsonObject follower(int id) {
        JsonObject u = state.user(id);
        if (u == null) u = players.get(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("name", u.get("name"));
        out.addProperty("photo_url", photo(u));
        addCountry(out, u);
        out.addProperty("level", level(u, String.valueOf(id)));
        JsonArray month = periods.getAsJsonObject("MONTH").getAsJsonArray(String.valueOf(id));
        if (month != null) out.add("roi", month.get(0));
        return out;
    }

    /** CountryModel of the user's country, when the user has one. */
    private void addCountry(JsonObject out, JsonObject u) {
        JsonObject c = u.has("country_id") ? state.countries.get(u.get("country_id").getAsInt()) : null;
        if (c == null) return;
        JsonObject country = c.deepCopy();
        country.addProperty("photo", server.url() + StubState.str(c, "photo"));
        out.add("country", country);
    }

    private int level(JsonObject u, String id) {
        return u.has("level") ? u.get("level").getAsInt() : levels.has(id) ? levels.get(id).getAsInt() : 1;
    }

    private String photo(JsonObject u) {
        return photo(StubState.str(u, "photo_url"));
    }

    private String photo(String p) {
        return p == null || p.contains("://") ? p : server.url() + p;
    }

    private static JsonObject load(String name) {
        try (InputStream in = UsersEndpoints.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
