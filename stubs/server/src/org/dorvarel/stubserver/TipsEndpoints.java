/*
 * Stand-in for the game's backend: the routes of the Tips area (see Endpoints). The experts and
 * their tip lists come from tips.json; each tip is built on a seed match and its bet.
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

final class TipsEndpoints {
    static final String DATA = "/tips.json";

    private static final JsonObject TIPS = load();

    private final StubServer server;
    private final StubState state;

    private TipsEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        TipsEndpoints e = new TipsEndpoints(server, state);
        // ResponseModel<List<TipExpertModel>>
        server.route("GET", "api/tips/experts", r -> {
            r.user();
            return Endpoints.wrap(TIPS.getAsJsonArray("experts").deepCopy());
        });
        // ResponseModel<List<TiplistModel>>: the expert's tip lists from offset, at most limit.
        server.route("GET", "api/tips/experts/{expertId}/tips", e::tips);
    }

    private Object tips(StubServer.Req r) {
        r.user();
        String expertId = r.path("expertId");
        JsonObject lists = TIPS.getAsJsonObject("tiplists").getAsJsonObject(expertId);
        if (lists == null) throw new StubServer.HttpError(404, "no expert " + expertId);
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 20);
        int count = lists.get("count").getAsInt();
        JsonArray cycle = lists.getAsJsonArray("cycle");
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (int i = Math.max(offset, 0); i < count && i < offset + limit; i++) {
                JsonArray tips = new JsonArray();
                for (JsonElement tip : cycle.get(i % cycle.size()).getAsJsonArray()) {
                    tips.add(tip(tip.getAsJsonObject()));
                }
                JsonObject tiplist = new JsonObject();
                tiplist.add("placed_bet_tips", tips);
                out.add(tiplist);
            }
        }
        return Endpoints.wrap(out);
    }

    /** TipModel: "placed_bet" (BetsPlaceModel) and "grabbed_bet" (MatchDetailsBetDataModel). */
    private JsonObject tip(JsonObject t) {
        JsonObject m = state.matches.get(t.get("match_id").getAsInt());
        JsonObject bet = null;
        String group = StubState.str(t, "bet_group");
        if (t.has("bet")) {
            bet = t.getAsJsonObject("bet").deepCopy();
        } else if (m.has("bet_groups")) {
            for (JsonElement g : m.getAsJsonArray("bet_groups")) {
                for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bets")) {
                    if (b.getAsJsonObject().get("grabbed_bet_id").getAsInt() == t.get("grabbed_bet_id").getAsInt()) {
                        bet = b.getAsJsonObject().deepCopy();
                        group = g.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        if (bet == null) throw new StubServer.HttpError(500, "tips.json names a bet match " + m.get("id") + " lacks");
        JsonObject placed = new JsonObject();
        placed.add("sport_match", Listings.match(server, state, m));
        placed.addProperty("bet_name", group + ": " + bet.get("bet_name").getAsString());
        placed.addProperty("bets_game_type", group);
        placed.add("placed_coeficient", bet.get("grabbed_coeficient"));
        placed.addProperty("state", t.get("state").getAsString());
        placed.add("bet_type_id", bet.get("bet_type_id"));
        JsonObject out = new JsonObject();
        out.add("placed_bet", placed);
        out.add("grabbed_bet", bet);
        return out;
    }

    private static JsonObject load() {
        try (InputStream in = TipsEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
