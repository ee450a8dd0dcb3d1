/*
 * Stand-in for the game's backend (its CMS part): the routes of the match arena (see Endpoints).
 * The bet group tutorial pages come from bet-group-tutorials.json.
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
import java.util.HashSet;
import java.util.Set;

/**
 * After r.user(), the route answers the tutorials whose group_id is among the comma-separated,
 * trimmed ids, in the file's order, as one page whose size and total equal the count found; with
 * no ids it answers an empty page.
 */
final class ArenaEndpoints {
    static final String DATA = "/bet-group-tutorials.json";

    private static final JsonArray TUTORIALS = load().getAsJsonArray("tutorials");

    private ArenaEndpoints() {
    }

    static void register(StubServer server, StubState state) {
        // BetGroupTutorialDialogDataResponseModel: the pages of the groups named in "ids" ("3,7").
        server.route("GET", "cms/bet-group-tutorials", r -> {
            r.user();
            Set<String> ids = new HashSet<>();
            String asked = r.query("ids");
            if (asked != null) for (String id : asked.split(",")) ids.add(id.trim());
            JsonArray data = new JsonArray();
            for (JsonElement t : TUTORIALS) {
                if (ids.contains(t.getAsJsonObject().get("group_id").getAsString())) data.add(t.deepCopy());
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", 1);
            pagination.addProperty("pageSize", data.size());
            pagination.addProperty("pageCount", 1);
            pagination.addProperty("total", data.size());
            JsonObject meta = new JsonObject();
            meta.add("pagination", pagination);
            JsonObject out = new JsonObject();
            out.add("data", data);
            out.add("meta", meta);
            return out;
        });
    }

    private static JsonObject load() {
        try (InputStream in = ArenaEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
