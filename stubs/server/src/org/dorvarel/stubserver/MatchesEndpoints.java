/*
 * Stand-in for the game's backend: the routes of the Matches area (see Endpoints). The sports
 * with live or scheduled matches (api/matches) are served by Endpoints; here are a sport's
 * leagues (championships) and a league's matches, both counting only the matches of the asked
 * type ("LIVE": state 1; "FUTURE": state 0, not started, starting within the filter's window).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MatchesEndpoints {
    private final StubServer server;
    private final StubState state;

    private MatchesEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        MatchesEndpoints e = new MatchesEndpoints(server, state);
        // ChampionshipModel: the sport and its leagues that have such matches, each with their count.
        server.route("GET", "api/sports/{sportId}/championships", e::championships);
        // MatchesForLeagueModel: the league's such matches, soonest first, as ListedMatchModel.
        server.route("GET", "api/leagues/{leagueId}/matches", e::leagueMatches);
    }

    private Object championships(StubServer.Req r) {
        int sportId = r.pathInt("sportId");
        boolean live = isLive(r);
        long until = window(r.query("filter"));
        synchronized (state) {
            JsonObject sport = state.sports.get(sportId);
            if (sport == null) throw new StubServer.HttpError(404, "no sport " + sportId);
            JsonArray leagues = new JsonArray();
            for (JsonObject league : state.leagues.values()) {
                if (league.get("sport_id").getAsInt() != sportId) continue;
                int count = 0;
                for (JsonObject m : state.matches.values()) {
                    if (m.get("league_id").getAsInt() == league.get("id").getAsInt() && fits(m, live, until)) count++;
                }
                if (count == 0) continue;
                JsonObject l = new JsonObject();
                l.add("id", league.get("id"));
                l.add("name", league.get("name"));
                l.addProperty("count", count);
                leagues.add(l);
            }
            JsonObject out = new JsonObject();
            out.add("sport", entity(sport));
            out.add("leagues", leagues);
            return Endpoints.wrap(out);
        }
    }

    private Object leagueMatches(StubServer.Req r) {
        int leagueId = r.pathInt("leagueId");
        boolean live = isLive(r);
        long until = window(r.query("filter"));
        synchronized (state) {
            if (!state.leagues.containsKey(leagueId)) throw new StubServer.HttpError(404, "no league " + leagueId);
            JsonArray matches = new JsonArray();
            state.matches.values().stream()
                    .filter(m -> m.get("league_id").getAsInt() == leagueId && fits(m, live, until))
                    .sorted((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()))
                    .forEach(m -> matches.add(listed(m)));
            JsonObject out = new JsonObject();
            out.add("matches", matches);
            return Endpoints.wrap(out);
        }
    }

    /** The app sends MatchType's name ("LIVE"/"FUTURE"); the lowercase forms are taken too. */
    private static boolean isLive(StubServer.Req r) {
        String type = r.query("type");
        if (type == null) throw new StubServer.HttpError(400, "no type");
        return "live".equalsIgnoreCase(type);
    }

    private static boolean fits(JsonObject m, boolean live, long until) {
        int st = m.get("state").getAsInt();
        if (live) return st == 1;
        long now = StubState.nowSeconds();
        long date = m.get("date").getAsLong();
        return st == 0 && date >= now && date - now <= until;
    }

    /** A filter shortcut ("1h" ... "24h") as seconds; "all", "live" or none: no limit. */
    private static long window(String filter) {
        if (filter == null) return Long.MAX_VALUE;
        String digits = filter.replaceAll("\\D", "");
        if (digits.isEmpty()) return Long.MAX_VALUE;
        return Long.parseLong(digits) * 3600L;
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

    /** id, name, photo_url (as SportsDataModel and the team/league models read them). */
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
