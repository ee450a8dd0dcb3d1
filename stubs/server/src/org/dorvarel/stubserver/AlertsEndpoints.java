/*
 * Stand-in for the game's backend: the routes of the Alerts area (see Endpoints): the user's match
 * notifications (start, score, finish), kept per user, seeded from /alerts.json.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance, built by register(), keeps every user's followed matches in memory, starting from
 * the seed file, where an absent flag counts as false. Its own methods lock the instance, while
 * match checks and reads lock the shared StubState. A match stays listed only while at least one
 * of its three flags is on: change() stores a new entry when a flag goes on and drops the entry
 * once all are off. A GET for an unfollowed match answers all-false flags. A page holds up to 20
 * rows from the offset, so offset 40 of 45 entries gives rows 40 to 44. A match in state 1 also
 * gets its minutes since its date, so 125 seconds gives "2'".
 */
final class AlertsEndpoints {
    static final String DATA = "/alerts.json";
    /** Rows per page of GET api/subscriptions (the app asks by offset = page * 20). */
    private static final int PAGE_SIZE = 20;
    private static final String[] EVENTS = {"start", "score", "finish"};

    private final StubServer server;
    private final StubState state;
    /** user id -> match id -> {"start", "score", "finish"} flags, in the order first followed. */
    private final Map<Integer, LinkedHashMap<Integer, JsonObject>> subscriptions = new HashMap<>();

    private AlertsEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
        JsonObject seed = load().getAsJsonObject("subscriptions");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            LinkedHashMap<Integer, JsonObject> list = of(Integer.parseInt(e.getKey()));
            for (JsonElement s : e.getValue().getAsJsonArray()) {
                JsonObject o = s.getAsJsonObject();
                JsonObject flags = new JsonObject();
                for (String event : EVENTS) flags.addProperty(event, o.has(event) && o.get(event).getAsBoolean());
                list.put(o.get("match_id").getAsInt(), flags);
            }
        }
    }

    static void register(StubServer server, StubState state) {
        AlertsEndpoints e = new AlertsEndpoints(server, state);
        // SubscriptionResponse: a page of MatchSubscriptionModel from "offset".
        server.route("GET", "api/subscriptions", r -> Endpoints.wrap(e.page(userId(r), r.queryInt("offset", 0))));
        // RemoveAllMatchSubscriptions: the user follows no match any more.
        server.route("DELETE", "api/subscriptions", r -> e.removeAll(userId(r)));
        // MakeSubscriptionModel: the match's SubscriptionModel.
        server.route("GET", "api/subscriptions/matches/{matchId}",
                r -> Endpoints.wrap(e.get(userId(r), e.matchId(r))));
        // MakeSubscriptionModel after switching "event" on (action 1) or off (action 2).
        server.route("POST", "api/subscriptions/matches/{matchId}",
                r -> Endpoints.wrap(e.change(userId(r), e.matchId(r), r.query("event"), r.queryInt("action", 0))));
    }

    private static int userId(StubServer.Req r) {
        return r.user().get("id").getAsInt();
    }

    private int matchId(StubServer.Req r) {
        int id = r.pathInt("matchId");
        synchronized (state) {
            if (!state.matches.containsKey(id)) throw new StubServer.HttpError(404, "no match " + id);
        }
        return id;
    }

    private synchronized LinkedHashMap<Integer, JsonObject> of(int userId) {
        return subscriptions.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private synchronized JsonObject page(int userId, int offset) {
        List<Map.Entry<Integer, JsonObject>> all = new ArrayList<>(of(userId).entrySet());
        JsonArray list = new JsonArray();
        for (int i = Math.max(offset, 0); i < all.size() && i < offset + PAGE_SIZE; i++) {
            JsonObject row = new JsonObject();
            row.add("match", match(all.get(i).getKey()));
            row.add("subscription", all.get(i).getValue().deepCopy());
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("subscriptions", list);
        return out;
    }

    private synchronized JsonObject get(int userId, int matchId) {
        JsonObject flags = of(userId).get(matchId);
        return flags != null ? flags.deepCopy() : none();
    }

    private synchronized JsonObject change(int userId, int matchId, String event, int action) {
        if (event == null || !(event.equals("start") || event.equals("score") || event.equals("finish"))) {
            throw new StubServer.HttpError(400, "bad event " + event);
        }
        if (action != 1 && action != 2) throw new StubServer.HttpError(400, "bad action " + action);
        LinkedHashMap<Integer, JsonObject> list = of(userId);
        JsonObject flags = list.containsKey(matchId) ? list.get(matchId) : none();
        flags.addProperty(event, action == 1);
        boolean any = false;
        for (String e : EVENTS) any |= flags.get(e).getAsBoolean();
        if (any) list.putIfAbsent(matchId, flags);
        else list.remove(matchId);
        return flags.deepCopy();
    }

    private synchronized Object removeAll(int userId) {
        of(userId).clear();
        JsonObject out = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        out.add("meta", meta);
        return out;
    }

    private static JsonObject none() {
        JsonObject flags = new JsonObject();
        for (String e : EVENTS) flags.addProperty(e, false);
        return flags;
    }

    /** MatchDetailsDataModel, as the notification rows read it, with the minute of a live match. */
    private JsonObject match(int id) {
        synchronized (state) {
            JsonObject m = state.matches.get(id);
            JsonObject out = Listings.match(server, state, m);
            if (m.get("state").getAsInt() == 1) {
                long minutes = Math.max(0, (StubState.nowSeconds() - m.get("date").getAsLong()) / 60);
                out.addProperty("current_time", minutes + "'");
            }
            return out;
        }
    }

    private static JsonObject load() {
        try (InputStream in = AlertsEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
