/*
 * Stand-in for the game's backend: the rewards for a watched rewarded video (see Endpoints), each
 * written to the signed-in user in the state: the energy video gives back ENERGY_POINTS while the
 * energy is not full (ResponseModel<EnergyRewardModel>); a settled bet list's video, once per list,
 * adds what the list returned (won) or its stake (lost); the video of a type (VideoOfferType's name)
 * adds today's daily bonus again for DOUBLE_DAILY_BONUS, once a day after the claim, and
 * VIDEO_BONUS for any other type. The latter two answer VideoResponseModel.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class VideoRewardEndpoints {
    static final int ENERGY_POINTS = 1;
    static final long VIDEO_BONUS = 100;
    static final String DOUBLED_DAY = "daily_bonus_doubled";

    private final StubState state;
    private final JsonArray days;

    private VideoRewardEndpoints(StubState state) {
        this.state = state;
        this.days = DailyBonusEndpoints.load().getAsJsonArray("days");
    }

    static void register(StubServer server, StubState state) {
        VideoRewardEndpoints e = new VideoRewardEndpoints(state);
        server.route("POST", "api/energy/video-reward", r -> Endpoints.wrap(e.energy(r.user())));
        server.route("POST", "api/rewards/betlists/{betlistId}/video", r -> e.betlist(r.user(), r.pathInt("betlistId")));
        server.route("POST", "api/rewards/video", r -> e.video(r.user(), r.query("type")));
    }

    private JsonObject energy(JsonObject user) {
        synchronized (state) {
            int max = user.get("max_energy").getAsInt();
            int current = CompetitionsEndpoints.recover(user);
            if (current >= max) throw new StubServer.HttpError(403, "energy is full");
            int points = Math.min(ENERGY_POINTS, max - current);
            user.addProperty("current_energy", current + points);
            JsonObject out = new JsonObject();
            out.addProperty("amount", points);
            return out;
        }
    }

    private JsonObject betlist(JsonObject user, int betlistId) {
        synchronized (state) {
            List<JsonObject> mine = state.betlists.get(user.get("id").getAsInt());
            JsonObject betlist = null;
            if (mine != null) for (JsonObject b : mine) if (b.get("id").getAsInt() == betlistId) betlist = b;
            if (betlist == null) throw new StubServer.HttpError(404, "no bet list " + betlistId);
            String betState = betlist.get("state").getAsString();
            if (betlist.has("video_rewarded") || !("WON".equals(betState) || "LOST".equals(betState))) {
                throw new StubServer.HttpError(403, "no video reward for bet list " + betlistId);
            }
            long amount = betlist.get("WON".equals(betState) ? "money_returned" : "money_placed").getAsLong();
            betlist.addProperty("video_rewarded", true);
            return grant(user, amount);
        }
    }

    private JsonObject video(JsonObject user, String type) {
        synchronized (state) {
            if (!"DOUBLE_DAILY_BONUS".equals(type)) return grant(user, VIDEO_BONUS);
            long today = DailyBonusEndpoints.today();
            boolean claimedToday = user.has(DailyBonusEndpoints.LAST_CLAIM)
                    && user.get(DailyBonusEndpoints.LAST_CLAIM).getAsLong() >= today;
            if (!claimedToday || (user.has(DOUBLED_DAY) && user.get(DOUBLED_DAY).getAsLong() >= today)) {
                throw new StubServer.HttpError(403, "no daily bonus to double today");
            }
            user.addProperty(DOUBLED_DAY, today);
            int day = (user.get(DailyBonusEndpoints.CLAIMED).getAsInt() - 1) % days.size();
            return grant(user, days.get(day).getAsJsonObject().get("betcoins").getAsLong());
        }
    }

    /** Adds the betcoins to the balance; VideoResponseModel. */
    private static JsonObject grant(JsonObject user, long amount) {
        user.addProperty("money_balance", user.get("money_balance").getAsLong() + amount);
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        return Endpoints.wrap(out);
    }
}
