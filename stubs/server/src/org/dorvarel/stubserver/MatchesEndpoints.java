/*
 * Stand-in for the game's backend: the routes of the Matches area (see Endpoints). The sports
 * with live or scheduled matches (api/matches) are served by Endpoints; here are a sport's
 * leagues (championships) and a league's matches, both counting only the matches of the asked
 * type ("LIVE": state 1; "FUTURE": state 0, not started, starting within the filter's window).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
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
            out.add("sport", Listings.entity(server, sport));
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
                    .forEach(m -> matches.add(Listings.listed(server, state, m, true)));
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

}
