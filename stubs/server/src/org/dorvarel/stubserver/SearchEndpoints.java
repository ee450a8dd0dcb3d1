/*
 * Stand-in for the game's backend: the routes of the Search area (see Endpoints): the trending
 * search terms, and the search by term over the seed's teams, leagues and matches.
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
import java.util.Locale;
import java.util.Map;

final class SearchEndpoints {
    static final String DATA = "/search.json";

    private final StubServer server;
    private final StubState state;
    /** Trending terms and how often each was searched; the most searched come first. */
    private final Map<String, Integer> suggestions = new LinkedHashMap<>();

    private SearchEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
        for (JsonElement e : load().getAsJsonArray("suggestions")) suggestions.put(e.getAsString(), 0);
    }

    static void register(StubServer server, StubState state) {
        SearchEndpoints e = new SearchEndpoints(server, state);
        // BettingApi.getSearchSuggestions (GetSearchSuggestionsInteractor): SuggestionResultModel
        server.route("GET", "api/search/suggestions", r -> {
            r.user();
            return Endpoints.wrap(e.suggestions());
        });
        // BettingApi.sendNewSearchAsSuggestion (PostSearchSuggestionsInteractor): counts the term
        server.route("POST", "api/search/suggestions", r -> {
            r.user();
            e.addSuggestion(r.query("term"));
            return new JsonPrimitive("ok");
        });
        // BettingApi.search{Teams,Leagues,Matches}ByTerm: "userId" holds the sport id ("" = all
        // sports); a page of "limit" items from "offset".
        server.route("GET", "api/search/teams", r -> {
            r.user();
            return Endpoints.wrap(e.page("teams", e.teams(r), r));
        });
        server.route("GET", "api/search/leagues", r -> {
            r.user();
            return Endpoints.wrap(e.page("leagues", e.leagues(r), r));
        });
        server.route("GET", "api/search/matches", r -> {
            r.user();
            return Endpoints.wrap(e.page("matches", e.matches(r), r));
        });
        // BettingApi.getSportsInfo (MultipleSportsInteractor): the sports with these ids, as
        // SportsDataModel (the view-all screens' titles)
        server.route("GET", "api/sports/info", r -> Endpoints.wrap(e.sportsInfo(r.query("ids"))));
    }

    private synchronized JsonObject suggestions() {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(suggestions.entrySet());
        entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries) {
            JsonObject s = new JsonObject();
            s.addProperty("searchTerm", entry.getKey());
            list.add(s);
        }
        JsonObject out = new JsonObject();
        out.add("suggestions", list);
        return out;
    }

    private synchronized void addSuggestion(String term) {
        if (term == null || term.trim().isEmpty()) return;
        suggestions.merge(term.trim(), 1, Integer::sum);
    }

    private List<JsonObject> teams(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        int sport = sport(r);
        synchronized (state) {
            for (JsonObject t : state.teams.values()) {
                if ((sport == 0 || t.get("sport_id").getAsInt() == sport) && fits(t, r)) out.add(entity(t));
            }
        }
        return out;
    }

    private List<JsonObject> leagues(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        int sport = sport(r);
        synchronized (state) {
            for (JsonObject l : state.leagues.values()) {
                if ((sport == 0 || l.get("sport_id").getAsInt() == sport) && fits(l, r)) out.add(entity(l));
            }
        }
        return out;
    }

    /** Matches whose home team, away team or league name holds the term, soonest first. */
    private List<JsonObject> matches(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        int sport = sport(r);
        synchronized (state) {
            state.matches.values().stream()
                    .sorted((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()))
                    .forEach(m -> {
                        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
                        JsonObject home = state.teams.get(m.get("home_team_id").getAsInt());
                        JsonObject away = state.teams.get(m.get("away_team_id").getAsInt());
                        if (sport != 0 && league.get("sport_id").getAsInt() != sport) return;
                        if (!fits(home, r) && !fits(away, r) && !fits(league, r)) return;
                        out.add(Listings.match(server, state, m));
                    });
        }
        return out;
    }

    private JsonArray sportsInfo(String ids) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject s = state.sports.get(Integer.parseInt(id.trim()));
            if (s != null) out.add(entity(s));
        }
        return out;
    }

    private static JsonObject page(String key, List<JsonObject> items, StubServer.Req r) {
        int offset = Math.max(0, r.queryInt("offset", 0));
        int limit = r.queryInt("limit", 0);
        int end = limit > 0 ? Math.min(items.size(), offset + limit) : items.size();
        JsonArray list = new JsonArray();
        for (int i = offset; i < end; i++) list.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add(key, list);
        if ("teams".equals(key)) out.addProperty("q", r.query("term"));
        return out;
    }

    private static int sport(StubServer.Req r) {
        String s = r.query("userId");
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static boolean fits(JsonObject o, StubServer.Req r) {
        String term = r.query("term");
        if (term == null || term.trim().isEmpty()) return true;
        String name = StubState.str(o, "name");
        return name != null && name.toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT));
    }

    /** A sport, team or league: id, name, photo_url (+ sport for teams and leagues). */
    private JsonObject entity(JsonObject o) {
        JsonObject out = new JsonObject();
        if (o == null) return out;
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        String p = StubState.str(o, "photo_url");
        out.addProperty("photo_url", p == null || p.contains("://") ? p : server.url() + p);
        if (o.has("sport_id")) out.add("sport", entity(state.sports.get(o.get("sport_id").getAsInt())));
        return out;
    }

    private static JsonObject load() {
        try (InputStream in = SearchEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
