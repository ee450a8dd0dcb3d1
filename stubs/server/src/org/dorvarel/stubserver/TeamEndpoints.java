/*
 * Stand-in for the game's backend: the routes of the Team area (see Endpoints).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Team page (api/teams/{teamId}/details), the sports' team and league lists, team and league
 * info by ids, their searches, and saving the user's favourite sports, leagues and teams (read
 * back through api/users/me/favourites).
 */
final class TeamEndpoints {

    private final StubServer server;
    private final StubState state;

    private TeamEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        TeamEndpoints e = new TeamEndpoints(server, state);
        server.route("GET", "api/teams/{teamId}/details", e::teamDetails);
        server.route("GET", "api/teams/search", r -> Endpoints.wrap(e.search(r.query("term"), "teams", state.teams)));
        server.route("GET", "api/teams", r -> Endpoints.wrap(e.byIds(r.query("ids"), state.teams)));
        server.route("GET", "api/leagues/search", r -> Endpoints.wrap(e.search(r.query("term"), "leagues", state.leagues)));
        server.route("GET", "api/leagues", r -> Endpoints.wrap(e.byIds(r.query("ids"), state.leagues)));
        server.route("GET", "api/sports/{sportId}/teams", r -> Endpoints.wrap(e.ofSport(r.pathInt("sportId"), "top_teams", state.teams)));
        server.route("GET", "api/sports/{sportId}/leagues", r -> Endpoints.wrap(e.ofSport(r.pathInt("sportId"), "leagues", state.leagues)));
        server.route("PUT", "api/users/me/favourites/teams", r -> e.saveFavourites(r, "teams", state.teams));
        server.route("PUT", "api/users/me/favourites/leagues", r -> e.saveFavourites(r, "leagues", state.leagues));
        server.route("PUT", "api/users/me/favourites/sports", r -> e.saveFavourites(r, "sports", state.sports));
    }

    /** SingleTeamModel: the team with its form, and its matches split into old (finished) and future. */
    private Object teamDetails(StubServer.Req r) {
        int id = r.pathInt("teamId");
        synchronized (state) {
            JsonObject team = state.teams.get(id);
            if (team == null) throw new StubServer.HttpError(404, "no team " + id);
            List<JsonObject> played = new ArrayList<>();
            JsonArray old = new JsonArray();
            JsonArray future = new JsonArray();
            state.matches.values().stream()
                    .filter(m -> m.get("home_team_id").getAsInt() == id || m.get("away_team_id").getAsInt() == id)
                    .sorted((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()))
                    .forEach(m -> {
                        int st = m.get("state").getAsInt();
                        if (st == 0 || st == 1) future.add(match(m));
                        else {
                            old.add(match(m));
                            if (st == 2) played.add(m);
                        }
                    });
            JsonObject t = entity(team, state.teams);
            t.addProperty("last_actions", form(id, played));
            JsonObject matches = new JsonObject();
            matches.add("old", old);
            matches.add("future", future);
            JsonObject out = new JsonObject();
            out.add("team", t);
            out.add("matches", matches);
            return Endpoints.wrap(out);
        }
    }

    /** One letter a finished match, oldest first: W won, X draw, L lost (LastActionItemView). */
    private static String form(int teamId, List<JsonObject> played) {
        StringBuilder out = new StringBuilder();
        for (JsonObject m : played) {
            int home = m.get("home_score").getAsInt();
            int away = m.get("away_score").getAsInt();
            int own = m.get("home_team_id").getAsInt() == teamId ? home - away : away - home;
            out.append(own > 0 ? 'W' : own == 0 ? 'X' : 'L');
        }
        return out.toString();
    }

    /** MatchDetailsDataModel, as the team page's rows read it. */
    private JsonObject match(JsonObject m) {
        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsInt());
        out.addProperty("state", m.get("state").getAsInt());
        out.addProperty("date", Listings.iso(m.get("date").getAsLong()));
        out.add("home_team", entity(state.teams.get(m.get("home_team_id").getAsInt()), state.teams));
        out.add("away_team", entity(state.teams.get(m.get("away_team_id").getAsInt()), state.teams));
        out.add("league", entity(league, state.leagues));
        out.add("sport", entity(state.sports.get(league.get("sport_id").getAsInt()), state.sports));
        out.addProperty("score_home", m.get("home_score").getAsFloat());
        out.addProperty("score_away", m.get("away_score").getAsFloat());
        return out;
    }

    /** TeamsInfoModel / LeaguesInfoModel: the entities with the given comma-separated ids. */
    private JsonArray byIds(String ids, Map<Integer, JsonObject> table) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        synchronized (state) {
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject o = table.get(toInt(id.trim()));
                if (o != null) out.add(entity(o, table));
            }
        }
        return out;
    }

    /** TeamsResponseModel / LeaguesResponseModel: the sport's teams or leagues under key. */
    private JsonObject ofSport(int sportId, String key, Map<Integer, JsonObject> table) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonObject o : table.values()) {
                if (o.get("sport_id").getAsInt() == sportId) list.add(entity(o, table));
            }
        }
        JsonObject out = new JsonObject();
        out.add(key, list);
        return out;
    }

    /** SearchTeamResponseModel / SearchLeaguesResponseModel: names containing the term, any case. */
    private JsonObject search(String term, String key, Map<Integer, JsonObject> table) {
        String q = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonObject o : table.values()) {
                if (o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) list.add(entity(o, table));
            }
        }
        JsonObject out = new JsonObject();
        out.add(key, list);
        out.addProperty("q", term);
        return out;
    }

    /**
     * Favorite{Teams,Leagues,Sports}Model body {"teams": [ids]}: replaces the user's favourite_* list
     * (unknown ids and repeats are dropped, at most three kept).
     */
    private Object saveFavourites(StubServer.Req r, String key, Map<Integer, JsonObject> table) {
        JsonObject user = r.user();
        JsonElement body = r.json();
        if (!body.isJsonObject() || !body.getAsJsonObject().has(key) || !body.getAsJsonObject().get(key).isJsonArray()) {
            throw new StubServer.HttpError(400, "no " + key);
        }
        JsonArray ids = new JsonArray();
        synchronized (state) {
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray(key)) {
                int id = e.getAsInt();
                if (table.containsKey(id) && !ids.contains(e) && ids.size() < 3) ids.add(id);
            }
            user.add("favourite_" + key, ids);
        }
        JsonObject out = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        out.add("meta", meta);
        return out;
    }

    /** A sport, team or league as the entity classes read it: id, name, photo_url (+ sport). */
    private JsonObject entity(JsonObject o, Map<Integer, JsonObject> table) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        String p = StubState.str(o, "photo_url");
        out.addProperty("photo_url", p == null || p.contains("://") ? p : server.url() + p);
        if (table != state.sports && o.has("sport_id")) out.add("sport", entity(state.sports.get(o.get("sport_id").getAsInt()), state.sports));
        return out;
    }

    private static int toInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(400, "bad id " + v);
        }
    }
}
