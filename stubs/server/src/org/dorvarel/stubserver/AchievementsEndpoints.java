/*
 * Stand-in for the game's backend: the routes of the rewards dialogs (see Endpoints) with the
 * paths of BettingApi: a level's effects and the missions, seeded from missions.json. Each user's
 * place in the missions is kept in the user's JsonObject under "mission" ({"index", "started",
 * "base": the bet_stats counters when it started}); a task counts its bet_stats counter from there.
 * Completing a mission pays its reward into money_balance, and its tickets, if any, into tickets,
 * and makes the next one current.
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

/**
 * Every route first calls r.user(), and the mission routes then work under a lock on the shared
 * StubState. They read the user's place through place(), which creates index 0, not started, on
 * first use. Start and complete go through current(), so they accept only the id of the mission at
 * the place's index; any other id gives 404, as does every id once the index is past the last
 * mission. Starting twice gives 409, and so does completing before each task's counter has moved
 * by its target. Start takes a deep copy of bet_stats as base, so later bets move the user's
 * counters but not the base. The data file is parsed once, when the class initialises, and a
 * missing resource makes that initialisation fail.
 */
final class AchievementsEndpoints {
    static final String DATA = "/missions.json";

    private static final JsonObject SEED = load();

    private AchievementsEndpoints() {
    }

    static void register(StubServer server, StubState state) {
        // BoostLevelModel
        server.route("GET", "api/levels/{level}", r -> {
            r.user();
            JsonElement effects = SEED.getAsJsonObject("levels").get(r.path("level"));
            if (effects == null) throw new StubServer.HttpError(404, "no level " + r.path("level"));
            JsonObject level = new JsonObject();
            level.add("effects", effects);
            return Endpoints.wrap(level);
        });
        // ResponseModel<MissionModel>: the current mission, or the last one COMPLETED once all are done.
        server.route("GET", "api/missions/current", r -> {
            JsonObject user = r.user();
            synchronized (state) {
                return Endpoints.wrap(mission(user));
            }
        });
        server.route("POST", "api/missions/{missionId}/start", r -> {
            JsonObject user = r.user();
            synchronized (state) {
                JsonObject place = current(user, r.pathInt("missionId"));
                if (place.get("started").getAsBoolean()) throw new StubServer.HttpError(409, "mission already started");
                place.addProperty("started", true);
                place.add("base", user.getAsJsonObject("bet_stats").deepCopy());
                return Endpoints.wrap(new JsonPrimitive("started"));
            }
        });
        server.route("POST", "api/missions/{missionId}/complete", r -> {
            JsonObject user = r.user();
            synchronized (state) {
                JsonObject place = current(user, r.pathInt("missionId"));
                JsonObject seed = missions().get(place.get("index").getAsInt()).getAsJsonObject();
                if (!place.get("started").getAsBoolean() || !completable(user, seed)) {
                    throw new StubServer.HttpError(409, "mission not finished");
                }
                user.addProperty("money_balance", user.get("money_balance").getAsLong() + seed.get("reward").getAsLong());
                if (seed.has("tickets")) {
                    user.addProperty("tickets", user.get("tickets").getAsInt() + seed.get("tickets").getAsInt());
                }
                place.addProperty("index", place.get("index").getAsInt() + 1);
                place.addProperty("started", false);
                place.remove("base");
                return Endpoints.wrap(new JsonPrimitive("completed"));
            }
        });
    }

    private static JsonArray missions() {
        return SEED.getAsJsonArray("missions");
    }

    private static JsonObject place(JsonObject user) {
        if (!user.has("mission")) {
            JsonObject place = new JsonObject();
            place.addProperty("index", 0);
            place.addProperty("started", false);
            user.add("mission", place);
        }
        return user.getAsJsonObject("mission");
    }

    /** The user's place, when the id is the current mission's; 404 for any other. */
    private static JsonObject current(JsonObject user, int missionId) {
        JsonObject place = place(user);
        int index = place.get("index").getAsInt();
        if (index >= missions().size() || missions().get(index).getAsJsonObject().get("id").getAsInt() != missionId) {
            throw new StubServer.HttpError(404, "not the current mission " + missionId);
        }
        return place;
    }

    /** MissionModel */
    private static JsonObject mission(JsonObject user) {
        JsonObject place = place(user);
        int index = place.get("index").getAsInt();
        boolean done = index >= missions().size();
        JsonObject seed = missions().get(done ? missions().size() - 1 : index).getAsJsonObject();
        boolean started = !done && place.get("started").getAsBoolean();
        JsonArray tasks = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            int target = task.get("target").getAsInt();
            String stat = task.remove("stat").getAsString();
            int progress = done ? target : started ? Math.min(target, progress(user, stat)) : 0;
            task.addProperty("progress", progress);
            task.addProperty("completed", progress >= target);
            tasks.add(task);
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("type", "BETCOINS");
        reward.add("amount", seed.get("reward"));
        JsonArray rewards = new JsonArray();
        rewards.add(reward);
        if (seed.has("tickets")) {
            JsonObject tickets = new JsonObject();
            tickets.addProperty("type", "TICKETS");
            tickets.add("amount", seed.get("tickets"));
            rewards.add(tickets);
        }
        JsonObject out = new JsonObject();
        out.add("id", seed.get("id"));
        out.add("displayed_number", seed.get("displayed_number"));
        out.addProperty("state", done ? "COMPLETED" : started ? "ACTIVE" : "NEXT");
        out.addProperty("can_be_completed", started && completable(user, seed));
        out.add("tasks", tasks);
        out.add("rewards", rewards);
        return out;
    }

    /** How far the user's bet_stats counter moved since the mission started. */
    private static int progress(JsonObject user, String stat) {
        JsonObject base = place(user).getAsJsonObject("base");
        return user.getAsJsonObject("bet_stats").get(stat).getAsInt() - base.get(stat).getAsInt();
    }

    private static boolean completable(JsonObject user, JsonObject seed) {
        for (JsonElement t : seed.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (progress(user, task.get("stat").getAsString()) < task.get("target").getAsInt()) return false;
        }
        return true;
    }

    private static JsonObject load() {
        try (InputStream in = AchievementsEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
