/*
 * Stand-in for the game's backend: the routes of the sign-in area (see Endpoints). E-mail accounts
 * (seeded from auth.json, added by sign-up) sign in with their password and get a session token,
 * the custom token the app signs in to Firebase Auth with; a guest who connects an account is
 * marked registered. Firebase Auth's stand-in is told the custom token of an e-mail account and of
 * a guest who connects VK (no Firebase provider holds VK), as the backend would tell Firebase
 * through its Admin SDK, so that their user is no guest. A connected Facebook or Google account's
 * name and e-mail come from the claims of the Firebase ID token (after its dot), a VK account's
 * from its token (the profile after its dot, as the social sign-in stand-ins make it), each
 * URL-safe Base64 JSON. A guest whose account gets registered is paid the connect reward once: the
 * amount the app offers, anonymousUpgradeReward of the published Remote Config values
 * (remote-config.properties, on the class path).
 */
package org.dorvarel.stubserver;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

final class AuthEndpoints {
    static final String DATA = "/auth.json";

    private final StubState state;
    /** E-mail (lower case) to its account: uid and password. */
    private final Map<String, JsonObject> accounts = new HashMap<>();

    private AuthEndpoints(StubState state) {
        this.state = state;
        for (JsonElement e : load().getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accounts.put(StubState.str(a, "email").toLowerCase(Locale.ROOT), a);
        }
    }

    static void register(StubServer server, StubState state) {
        AuthEndpoints e = new AuthEndpoints(state);
        // SignUpModel: the session token.
        server.route("POST", "api/auth/sign-in", e::signIn);
        server.route("POST", "api/auth/sign-up", e::signUp);
        server.route("PUT", "api/users/me/connect", e::connect);
        server.route("PUT", "api/users/me/connect/vk", e::connectVk);
    }

    /** 401 for an unknown e-mail or a wrong password. */
    private synchronized Object signIn(StubServer.Req r) {
        String email = r.query("email");
        JsonObject account = email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
        if (account == null || !StubState.str(account, "password").equals(r.query("password"))) {
            throw new StubServer.HttpError(401, "wrong e-mail or password");
        }
        return token(state.userByUid(StubState.str(account, "uid"), email, "email"));
    }

    /** 409 when the e-mail has an account already. */
    private synchronized Object signUp(StubServer.Req r) {
        String email = r.query("email");
        String password = r.query("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new StubServer.HttpError(400, "e-mail and password needed");
        }
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) throw new StubServer.HttpError(409, "e-mail taken");
        JsonObject account = new JsonObject();
        account.addProperty("uid", "email-" + key);
        account.addProperty("email", key);
        account.addProperty("password", password);
        accounts.put(key, account);
        JsonObject user = state.userByUid("email-" + key, key, "email");
        String name = r.query("name");
        if (name != null && !name.trim().isEmpty()) user.addProperty("name", name.trim());
        return token(user);
    }

    /** The guest's linked account makes it a registered user. */
    private synchronized Object connect(StubServer.Req r) {
        JsonObject user = r.user();
        String auth = r.header("Auth");
        if (auth.contains(".")) {
            JsonObject claims = profile(auth);
            String type = String.valueOf(StubState.str(claims, "sign_in_provider")).replace(".com", "");
            user.addProperty("type", type);
            user.addProperty(type + "_id", StubState.str(claims, "provider_id"));
            named(user, claims);
        }
        registered(user);
        return session(r);
    }

    private synchronized Object connectVk(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject account = profile(String.valueOf(r.query("vkId")));
        user.addProperty("type", "vk");
        user.addProperty("vk_id", StubState.str(account, "id"));
        named(user, account);
        if (r.query("email") != null) user.addProperty("email", r.query("email"));
        registered(user);
        FirebaseAuth.getInstance().markRegistered(r.header("Auth").split("\\.")[0]);
        return session(r);
    }

    private static void registered(JsonObject user) {
        if (user.has("registered")) return;
        user.addProperty("registered", true);
        user.addProperty("money_balance", user.get("money_balance").getAsLong() + upgradeReward());
    }

    private static long upgradeReward() {
        Properties config = new Properties();
        try (InputStream in = AuthEndpoints.class.getResourceAsStream("/remote-config.properties")) {
            if (in == null) throw new IllegalStateException("remote-config.properties is not on the class path");
            config.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Long.parseLong(config.getProperty("anonymousUpgradeReward"));
    }

    /** The JSON after a token's last dot; 400 when it is not that. */
    private static JsonObject profile(String token) {
        try {
            byte[] json = Base64.getUrlDecoder().decode(token.substring(token.lastIndexOf('.') + 1));
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.HttpError(400, "the account's token is not valid");
        }
    }

    private static void named(JsonObject user, JsonObject account) {
        String name = StubState.str(account, "name");
        if (name != null && !name.isEmpty()) user.addProperty("name", name);
        if (StubState.str(account, "email") != null) user.addProperty("email", StubState.str(account, "email"));
    }

    private static JsonObject session(StubServer.Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("token", r.header("Auth"));
        return out;
    }

    private JsonObject token(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("token", state.issueToken(user));
        FirebaseAuth.getInstance().markRegistered(out.get("token").getAsString());
        out.addProperty("user_id", user.get("id").getAsInt());
        return out;
    }

    private static JsonObject load() {
        try (InputStream in = AuthEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
