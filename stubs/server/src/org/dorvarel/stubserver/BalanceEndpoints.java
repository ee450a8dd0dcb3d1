/*
 * Stand-in for the game's backend: the route of the balance history (see Endpoints). The users'
 * betcoin movements come from balance.json (newest first, each dated some hours before the
 * server started); the other endpoints that change a balance keep no record of it.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class BalanceEndpoints {
    static final String DATA = "/balance.json";

    private final JsonObject history = load().getAsJsonObject("history");
    private final long startedAt = StubState.nowSeconds();

    private BalanceEndpoints() {
    }

    static void register(StubServer server, StubState state) {
        BalanceEndpoints e = new BalanceEndpoints();
        // BalanceModel: {"response": {"history": [BalanceHistoryModel]}}, from offset, at most limit.
        server.route("GET", "api/users/me/balance/history", r -> {
            JsonObject user = r.user();
            JsonObject data = new JsonObject();
            data.add("history", e.page(user.get("id").getAsString(), r.queryInt("offset", 0), r.queryInt("limit", 10)));
            return Endpoints.wrap(data);
        });
    }

    private JsonArray page(String userId, int offset, int limit) {
        JsonArray out = new JsonArray();
        JsonArray all = history.has(userId) ? history.getAsJsonArray(userId) : new JsonArray();
        for (int i = Math.max(offset, 0); i < all.size() && i < offset + limit; i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("amount", m.get("amount"));
            row.add("description", m.get("description"));
            row.addProperty("date", Listings.iso(startedAt - 3600L * m.get("hours_ago").getAsLong()));
            out.add(row);
        }
        return out;
    }

    private static JsonObject load() {
        try (InputStream in = BalanceEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
