/*
 * Stand-in for the game's backend, used by the tests and the run: its in-memory state (sports,
 * leagues, teams, matches with odds, countries, users and their session tokens), seeded from
 * stub-server-seed.json. Reads come from here and writes change it.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubState {
    static final String SEED = "/stub-server-seed.json";

    final JsonObject server;
    final JsonObject challengeInfo;
    final JsonObject newUser;
    final Map<Integer, JsonObject> countries;
    final Map<Integer, JsonObject> sports;
    final Map<Integer, JsonObject> leagues;
    final Map<Integer, JsonObject> teams;
    final Map<Integer, JsonObject> matches;
    final Map<Integer, JsonObject> users;
    /** The bet lists by user id, newest last (placed through BetsEndpoints). */
    final Map<Integer, List<JsonObject>> betlists = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> invitedDevices = new HashSet<>();

    StubState(JsonObject seed) {
        server = seed.getAsJsonObject("server");
        challengeInfo = seed.getAsJsonObject("challenge_info");
        newUser = seed.getAsJsonObject("new_user");
        countries = byId(seed, "countries");
        sports = byId(seed, "sports");
        leagues = byId(seed, "leagues");
        teams = byId(seed, "teams");
        matches = byId(seed, "matches");
        users = byId(seed, "users");
        long now = nowSeconds();
        for (JsonObject m : matches.values()) {
            m.addProperty("date", now + 60L * m.remove("start_in_minutes").getAsLong());
        }
    }

    static StubState load() {
        try (InputStream in = StubState.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException(SEED + " is not on the class path");
            return new StubState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized JsonObject user(int id) {
        return users.get(id);
    }

    /** The user signed up under the app's id (made from the new_user template when new). */
    public synchronized JsonObject userByUid(String uid, String email, String type) {
        for (JsonObject u : users.values()) {
            if (uid.equals(str(u, "uid"))) return u;
        }
        int id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        JsonObject u = newUser.deepCopy();
        u.addProperty("id", id);
        u.addProperty("uid", uid);
        u.addProperty("name", str(newUser, "name") + " " + id);
        u.addProperty("email", email);
        u.addProperty("type", type);
        users.put(id, u);
        return u;
    }

    /** A new session token for the user; it stays valid while the server runs. */
    public synchronized String issueToken(JsonObject user) {
        String token = "stub-" + user.get("id").getAsInt() + "-" + UUID.randomUUID();
        tokens.put(token, user);
        return token;
    }

    /** For tests: a token for the user with this app id, as the sign-in flow would get it. */
    public String tokenFor(String uid) {
        return issueToken(userByUid(uid, null, "anon"));
    }

    public synchronized JsonObject userByReferralCode(String code) {
        for (JsonObject u : users.values()) {
            if (code != null && code.equals(str(u, "referral_code"))) return u;
        }
        return null;
    }

    /** Marks a device as having taken an invite; false when it already has. */
    synchronized boolean useDevice(String deviceId) {
        return invitedDevices.add(String.valueOf(deviceId));
    }

    /** A Firebase ID token with a linked social account carries its claims after a dot. */
    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token.contains(".") ? token.substring(0, token.indexOf('.')) : token);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<Integer, JsonObject> byId(JsonObject seed, String key) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        return out;
    }
}
