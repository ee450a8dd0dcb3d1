/*
 * Stand-in for the game's backend: the routes of the Scores area (see Endpoints).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class ScoresEndpoints {
    private final StubServer server;
    private final StubState state;

    private ScoresEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        ScoresEndpoints e = new ScoresEndpoints(server, state);
        // MatchesModel: the sports that have matches of the "type" (see fits), with their count.
        server.route("GET", "api/scores/sports", r -> {
            r.user();
            return Endpoints.wrap(e.sports(fits(r.query("type")), r));
        });
        // ChampionshipModel: a sport and its leagues that have such matches; "term" filters names.
        server.route("GET", "api/scores/sports/{sportId}/leagues", r -> {
            r.user();
            return Endpoints.wrap(e.leagues(r.pathInt("sportId"), fits(r.query("type")), r.query("term"), r));
        });
        // MatchesForLeagueModel: the league's matches of the "type", by start, as ListedMatchModel.
        server.route("GET", "api/scores/leagues/{leagueId}/matches", r -> {
            r.user();
            return Endpoints.wrap(e.matches(r.pathInt("leagueId"), fits(r.query("type")), r));
        });
    }

    /**
     * The app's "type": "live" for live matches, else a day "yyyy-MM-dd" (the device's time zone,
     * taken as this machine's) for the matches of any state that start on that day.
     */
    private static Predicate<JsonObject> fits(String type) {
        if ("live".equals(type)) return m -> m.get("state").getAsInt() == 1;
        if (type == null || type.isEmpty()) throw new StubServer.HttpError(400, "no type");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return m -> type.equals(day.format(new Date(m.get("date").getAsLong() * 1000L)));
    }

    private JsonObject sports(Predicate<JsonObject> fits, StubServer.Req r) {
        JsonArray sports = new JsonArray();
        synchronized (state) {
            for (JsonObject sport : state.sports.values()) {
                int id = sport.get("id").getAsInt();
                int count = (int) state.matches.values().stream().filter(fits).filter(m -> sportOf(m) == id).count();
                if (count == 0) continue;
                JsonObject s = Listings.entity(server, sport);
                s.addProperty("matches_count", count);
                sports.add(s);
            }
        }
        JsonObject out = new JsonObject();
        out.add("sports", Listings.page(sports, r, 10));
        return out;
    }

    private JsonObject leagues(int sportId, Predicate<JsonObject> fits, String term, StubServer.Req r) {
        JsonArray leagues = new JsonArray();
        JsonObject sport;
        synchronized (state) {
            sport = state.sports.get(sportId);
            if (sport == null) throw new StubServer.HttpError(404, "no sport " + sportId);
            for (JsonObject league : state.leagues.values()) {
                int id = league.get("id").getAsInt();
                if (league.get("sport_id").getAsInt() != sportId) continue;
                if (term != null && !league.get("name").getAsString().toLowerCase(Locale.ROOT)
                        .contains(term.toLowerCase(Locale.ROOT))) continue;
                int count = (int) state.matches.values().stream().filter(fits)
                        .filter(m -> m.get("league_id").getAsInt() == id).count();
                if (count == 0) continue;
                JsonObject l = new JsonObject();
                l.addProperty("id", id);
                l.add("name", league.get("name"));
                l.addProperty("count", count);
                leagues.add(l);
            }
        }
        JsonObject out = new JsonObject();
        out.add("sport", Listings.entity(server, sport));
        out.add("leagues", Listings.page(leagues, r, 10));
        return out;
    }

    private JsonObject matches(int leagueId, Predicate<JsonObject> fits, StubServer.Req r) {
        JsonArray matches = new JsonArray();
        synchronized (state) {
            if (!state.leagues.containsKey(leagueId)) throw new StubServer.HttpError(404, "no league " + leagueId);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : state.matches.values()) {
                if (m.get("league_id").getAsInt() == leagueId && fits.test(m)) list.add(m);
            }
            list.sort((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()));
            for (JsonObject m : list) matches.add(Listings.listed(server, state, m, false));
        }
        JsonObject out = new JsonObject();
        out.add("matches", Listings.page(matches, r, 10));
        return out;
    }

    private int sportOf(JsonObject match) {
        return state.leagues.get(match.get("league_id").getAsInt()).get("sport_id").getAsInt();
    }

}
