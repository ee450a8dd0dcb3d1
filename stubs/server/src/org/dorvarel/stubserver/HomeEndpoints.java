/*
 * Stand-in for the game's backend: the routes of the Home area (see Endpoints).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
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
                        if (st == 1) live.add(Listings.listed(server, state, m, true));
                        else if (st == 0 && m.get("date").getAsLong() >= now) more.add(Listings.listed(server, state, m, true));
                    });
        }
        JsonObject out = new JsonObject();
        out.add("live_matches", live);
        out.add("more_matches", more);
        return out;
    }

}
