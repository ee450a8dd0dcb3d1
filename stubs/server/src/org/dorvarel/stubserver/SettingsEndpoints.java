/*
 * Stand-in for the game's backend: the routes of the Settings area (see Endpoints): the display
 * name, the push flags and the country of the signed-in user, the list of countries, and the
 * user's account deletion request (one per user; an e-mail may carry only one open request).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SettingsEndpoints {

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
