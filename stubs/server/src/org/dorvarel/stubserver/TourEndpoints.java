/*
 * Stand-in for the game's backend: the routes of the first-bet tour (see Endpoints). The app
 * reports the end of its tour (SendTutorialCompleteInteractor); the user keeps it as
 * "tutorial_completed". A bet placed in the tour carries isTour, which BetsEndpoints keeps on the
 * bet list.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonObject;

final class TourEndpoints {
    private TourEndpoints() {
    }

    static void register(StubServer server, StubState state) {
        // ResponseBody: the app reads nothing of it.
        server.route("PUT", "api/users/me/tutorial", r -> {
            JsonObject user = r.user();
            synchronized (state) {
                user.addProperty("tutorial_completed", Boolean.parseBoolean(r.query("completed")));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("code", 200);
            JsonObject out = new JsonObject();
            out.add("meta", meta);
            return out;
        });
    }
}
