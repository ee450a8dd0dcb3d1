/*
 * Stand-in for the game's backend: the routes of the Quest area (see Endpoints). Today's daily
 * quests come from quests.json; each user's progress and claims are kept in the user's JsonObject
 * under "daily_quests" ({"day", "progress": {questId: n}, "claimed": [questId]}) and start over
 * on a new (UTC) day. A claim adds the quest's reward to the user's money_balance.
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
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class QuestEndpoints {
    static final String SEED = "/quests.json";

    private static final Map<String, JsonObject> QUESTS = loadQuests();

    private QuestEndpoints() {
    }

    static void register(StubServer server, StubState state) {
        // UserDailyQuestInstanceDto
        server.route("GET", "analytics/quests/daily", r -> {
            JsonObject user = r.user();
            synchronized (state) {
                JsonArray quests = new JsonArray();
                for (String id : QUESTS.keySet()) quests.add(quest(user, id));
                JsonObject out = new JsonObject();
                out.add("quests", quests);
                return out;
            }
        });
        // UserClaimDailyQuestResponseDto
        server.route("POST", "analytics/quests/daily/{questId}/claim", r -> {
            JsonObject user = r.user();
            String id = r.path("questId");
            JsonObject seed = QUESTS.get(id);
            if (seed == null) throw new StubServer.HttpError(404, "no quest " + id);
            synchronized (state) {
                JsonObject daily = today(user);
                JsonArray claimed = daily.getAsJsonArray("claimed");
                if (claimed.contains(new JsonPrimitive(id))) {
                    throw new StubServer.HttpError(409, "quest already claimed");
                }
                if (progress(daily, id) < seed.get("target").getAsInt()) {
                    throw new StubServer.HttpError(409, "quest not finished");
                }
                claimed.add(id);
                long reward = seed.get("reward").getAsLong();
                user.addProperty("money_balance", user.get("money_balance").getAsLong() + reward);
                JsonObject out = new JsonObject();
                out.add("quest", quest(user, id));
                return out;
            }
        });
    }

    /**
     * For tests and other areas' routes: moves the user's progress on the quest by delta (capped
     * at the quest's target).
     */
    public static void addProgress(StubState state, int userId, String questId, int delta) {
        JsonObject seed = QUESTS.get(questId);
        if (seed == null) throw new IllegalArgumentException("no quest " + questId);
        synchronized (state) {
            JsonObject user = state.user(userId);
            if (user == null) throw new IllegalArgumentException("no user " + userId);
            JsonObject daily = today(user);
            int value = Math.min(progress(daily, questId) + delta, seed.get("target").getAsInt());
            daily.getAsJsonObject("progress").addProperty(questId, Math.max(0, value));
        }
    }

    /** UserDailyQuestDto */
    private static JsonObject quest(JsonObject user, String id) {
        JsonObject seed = QUESTS.get(id);
        JsonObject daily = today(user);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("taskType", seed.get("taskType"));
        out.add("title", seed.get("title"));
        out.addProperty("progress", progress(daily, id));
        out.add("target", seed.get("target"));
        out.add("reward", seed.get("reward"));
        out.addProperty("claimed", daily.getAsJsonArray("claimed").contains(new JsonPrimitive(id)));
        return out;
    }

    private static int progress(JsonObject daily, String id) {
        JsonElement p = daily.getAsJsonObject("progress").get(id);
        return p == null ? 0 : p.getAsInt();
    }

    /** The user's quest state of today, started from the seed's start_progress on a new day. */
    private static JsonObject today(JsonObject user) {
        String day = LocalDate.now(ZoneOffset.UTC).toString();
        JsonObject daily = user.getAsJsonObject("daily_quests");
        if (daily != null && day.equals(StubState.str(daily, "day"))) return daily;
        daily = new JsonObject();
        daily.addProperty("day", day);
        JsonObject progress = new JsonObject();
        for (JsonObject q : QUESTS.values()) {
            progress.addProperty(q.get("id").getAsString(), q.get("start_progress").getAsInt());
        }
        daily.add("progress", progress);
        daily.add("claimed", new JsonArray());
        user.add("daily_quests", daily);
        return daily;
    }

    private static Map<String, JsonObject> loadQuests() {
        try (InputStream in = QuestEndpoints.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException(SEED + " is not on the class path");
            Map<String, JsonObject> out = new LinkedHashMap<>();
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("quests")) {
                out.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
