/*
 * Stand-in for the game's backend: the rewards for a watched rewarded video (see Endpoints), each
 * written to the signed-in user in the state: the energy video gives back ENERGY_POINTS while the
 * energy is not full (ResponseModel<EnergyRewardModel>); the video of a type (VideoOfferType's name)
 * adds today's daily bonus again for DOUBLE_DAILY_BONUS, once a day after the claim, and
 * VIDEO_BONUS for any other type. The latter two answer VideoResponseModel.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

    private JsonObject video(JsonObject user, String type) {
        synchronized (state) {
            if (!"DOUBLE_DAILY_BONUS".equals(type)) return grant(user, VIDEO_BONUS);
            long today = DailyBonusEndpoints.today();
            if (!DailyBonusEndpoints.claimedToday(user) || (user.has(DOUBLED_DAY) && user.get(DOUBLED_DAY).getAsLong() >= today)) {
                throw new StubServer.HttpError(403, "no daily bonus to double today");
            }
            user.addProperty(DOUBLED_DAY, today);
            int day = (user.get(DailyBonusEndpoints.CLAIMED).getAsInt() - 1) % days.size();
            return grant(user, days.get(day).getAsJsonObject().get("betcoins").getAsLong());
        }
    }

    /** Adds the betcoins to the balance; VideoResponseModel. */
    static JsonObject grant(JsonObject user, long amount) {
        user.addProperty("money_balance", user.get("money_balance").getAsLong() + amount);
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        return Endpoints.wrap(out);
    }
}
