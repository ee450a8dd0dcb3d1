/*
 * Stand-in for the game's backend: the routes of the Settings area (see Endpoints): the display
 * name, the push flags and the country of the signed-in user, the list of countries, and the
 * user's account deletion request (one per user; an e-mail may carry only one open request), the
 * profile photo upload (kept in the user's state and served from photos/) and the privacy policy
 * page that the app's privacy link opens (privacy.html beside the seed).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

final class SettingsEndpoints {
    private static final String PRIVACY = "/privacy.html";

    private final StubServer server;
    private final StubState state;

    private SettingsEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        SettingsEndpoints e = new SettingsEndpoints(server, state);
        server.route("PUT", "api/users/me/name", e::changeName);
        server.route("PUT", "api/users/me/push-settings", e::pushSettings);
        server.route("PUT", "api/users/me/country", e::changeCountry);
        // CountryResponseModel: the countries under "response".
        server.route("GET", "api/countries", r -> Endpoints.wrap(e.countries()));
        // AccountDeletionRequest: the open request, or 404 when there is none.
        server.route("GET", "api/users/me/deletion-request", e::deletionRequest);
        server.route("POST", "api/users/me/deletion-request", e::requestDeletion);
        server.route("DELETE", "api/users/me/deletion-request", e::cancelDeletion);
        // ChangePhotoModel (no fields): the multipart part "image" becomes the user's photo.
        server.route("POST", "api/users/me/photo", e::changePhoto);
        server.route("GET", "photos/{name}", e::photo);
        server.route("GET", "privacy", r -> new StubServer.Raw("text/html; charset=utf-8", page()));
    }

    /** A name the server takes has 3 to 20 characters; others are refused with 400. */
    private synchronized Object changeName(StubServer.Req r) {
        JsonObject user = r.user();
        String name = r.query("name");
        if (name == null || name.trim().length() < 3 || name.length() > 20) {
            throw new StubServer.HttpError(400, "invalid name");
        }
        user.addProperty("name", name);
        return ok();
    }

    private synchronized Object pushSettings(StubServer.Req r) {
        JsonObject user = r.user();
        user.addProperty("match_push", Boolean.parseBoolean(r.query("match")));
        user.addProperty("bet_push", Boolean.parseBoolean(r.query("bet")));
        return ok();
    }

    private synchronized Object changeCountry(StubServer.Req r) {
        JsonObject user = r.user();
        int id = r.queryInt("countryId", 0);
        if (!state.countries.containsKey(id)) throw new StubServer.HttpError(404, "no country " + id);
        user.addProperty("country_id", id);
        return ok();
    }

    private synchronized Object deletionRequest(StubServer.Req r) {
        JsonObject user = r.user();
        if (!user.has("deletion_request")) throw new StubServer.HttpError(404, "no deletion request");
        return user.get("deletion_request").getAsJsonObject().deepCopy();
    }

    /** A second open request for an e-mail already used by another user is refused with 409. */
    private synchronized Object requestDeletion(StubServer.Req r) {
        JsonObject user = r.user();
        String email = r.query("email");
        for (JsonObject other : state.users.values()) {
            if (other != user && other.has("deletion_request")
                    && email.equalsIgnoreCase(other.getAsJsonObject("deletion_request").get("email").getAsString())) {
                throw new StubServer.HttpError(409, "another request for this e-mail");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        request.addProperty("message", r.query("message"));
        user.add("deletion_request", request);
        return ok();
    }

    private synchronized Object cancelDeletion(StubServer.Req r) {
        r.user().remove("deletion_request");
        return ok();
    }

    /** The uploaded photo is kept in the user's state; photo_url points at it from then on. */
    private synchronized Object changePhoto(StubServer.Req r) {
        JsonObject user = r.user();
        byte[] photo = part(r, "image");
        if (photo == null || photo.length == 0) throw new StubServer.HttpError(400, "no image part");
        int n = user.has("photo_uploads") ? user.get("photo_uploads").getAsInt() + 1 : 1;
        user.addProperty("photo_uploads", n);
        user.addProperty("photo_url", "photos/" + user.get("id").getAsInt() + "-" + n + ".jpg");
        user.addProperty("photo_data", Base64.getEncoder().encodeToString(photo));
        return new JsonObject();
    }

    private synchronized Object photo(StubServer.Req r) {
        String url = "photos/" + r.path("name");
        for (JsonObject u : state.users.values()) {
            if (url.equals(StubState.str(u, "photo_url")) && u.has("photo_data")) {
                return new StubServer.Raw("image/jpeg", Base64.getDecoder().decode(u.get("photo_data").getAsString()));
            }
        }
        throw new StubServer.HttpError(404, "no photo " + url);
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] part(StubServer.Req r, String name) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String body = new String(r.raw(), StandardCharsets.ISO_8859_1);
        int at = body.indexOf(boundary);
        while (at >= 0) {
            int next = body.indexOf(boundary, at + boundary.length());
            int headersEnd = body.indexOf("\r\n\r\n", at);
            if (next < 0 || headersEnd < 0) return null;
            if (headersEnd < next && body.substring(at, headersEnd).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(r.raw(), headersEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    private static byte[] page() {
        try (InputStream in = SettingsEndpoints.class.getResourceAsStream(PRIVACY)) {
            if (in == null) throw new IllegalStateException(PRIVACY + " is not on the class path");
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized JsonArray countries() {
        JsonArray out = new JsonArray();
        for (JsonObject c : state.countries.values()) {
            JsonObject country = c.deepCopy();
            String photo = StubState.str(c, "photo");
            if (photo != null && !photo.contains("://")) country.addProperty("photo", server.url() + photo);
            out.add(country);
        }
        return out;
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        out.add("meta", meta);
        return out;
    }
}
