/*
 * Stand-in for the game's backend: the routes of the Home area (see Endpoints).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class HomeEndpoints {
    private final StubServer server;
    private final StubState state;

    private HomeEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        HomeEndpoints e = new HomeEndpoints(server, state);
        // HomeHotMatchesModel: the live matches and the scheduled ones (soonest first), each a
        // ListedMatchModel with its bet groups.
        server.route("GET", "api/home/hot-matches", r -> {
            r.user();
            return Endpoints.wrap(e.hotMatches());
        });
    }

    private JsonObject hotMatches() {
        JsonArray live = new JsonArray();
        JsonArray more = new JsonArray();
        long now = StubState.nowSeconds();
        synchronized (state) {
            state.matches.values().stream()
                    .sorted((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()))
                    .forEach(m -> {
                        int st = m.get("state").getAsInt();
                        if (st == 1) live.add(listed(m));
                        else if (st == 0 && m.get("date").getAsLong() >= now) more.add(listed(m));
                    });
        }
        JsonObject out = new JsonObject();
        out.add("live_matches", live);
        out.add("more_matches", more);
        return out;
    }

    /** ListedMatchModel: "match" (MatchDetailsDataModel) and "bets" (one BetSectionModel). */
    private JsonObject listed(JsonObject m) {
        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
        JsonObject match = new JsonObject();
        match.addProperty("id", m.get("id").getAsInt());
        match.addProperty("state", m.get("state").getAsInt());
        match.addProperty("date", m.get("date").getAsString());
        match.add("home_team", entity(state.teams.get(m.get("home_team_id").getAsInt())));
        match.add("away_team", entity(state.teams.get(m.get("away_team_id").getAsInt())));
        match.add("league", entity(league));
        match.add("sport", entity(state.sports.get(league.get("sport_id").getAsInt())));
        match.addProperty("score_home", m.get("home_score").getAsFloat());
        match.addProperty("score_away", m.get("away_score").getAsFloat());

        JsonObject variety = new JsonObject();
        variety.addProperty("id", 0);
        variety.addProperty("score_home", m.get("home_score").getAsInt());
        variety.addProperty("score_away", m.get("away_score").getAsInt());
        JsonArray groups = new JsonArray();
        if (m.has("bet_groups")) for (JsonElement g : m.getAsJsonArray("bet_groups")) {
            JsonObject group = new JsonObject();
            group.addProperty("id", g.getAsJsonObject().get("id").getAsInt());
            group.addProperty("name", g.getAsJsonObject().get("name").getAsString());
            group.addProperty("level", 0);
            group.addProperty("user_available", true);
            JsonObject section = new JsonObject();
            section.add("group", group);
            section.add("bets", g.getAsJsonObject().get("bets").deepCopy());
            groups.add(section);
        }
        JsonObject bets = new JsonObject();
        bets.add("variety", variety);
        bets.add("groups", groups);
        JsonArray sections = new JsonArray();
        sections.add(bets);

        JsonObject out = new JsonObject();
        out.add("match", match);
        out.add("bets", sections);
        return out;
    }

    private JsonObject entity(JsonObject o) {
        JsonObject out = new JsonObject();
        if (o == null) return out;
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        String p = StubState.str(o, "photo_url");
        out.addProperty("photo_url", p == null || p.contains("://") ? p : server.url() + p);
        return out;
    }
}
