/*
 * Stand-in for the game's backend: the routes of the offers area (see Endpoints): the casino token
 * (CasinoAuthTokenModel: the user's token and the web game page it opens) and the interstitial ad
 * policy (InterstitialPolicyResponse), both kept on the signed-in user in the state. A user's
 * policy starts as the default below; tests change the user's "interstitial_policy" to steer it.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

final class OffersEndpoints {

    private static final String DEFAULT_POLICY = "{\"configVersion\":1,\"policyId\":\"default\",\"group\":\"control\","
            + "\"interstitialsEnabled\":true,\"hasPlacedBet\":false,\"ttlSeconds\":3600,"
            + "\"global\":{\"minGapSeconds\":120,\"maxPerSession\":3,\"maxPerDay\":10,\"signupGraceMinutes\":0,"
            + "\"requireFirstBet\":false,\"rewardedQuietMinutes\":5},"
            + "\"placements\":{\"interstitial_betwon_dialog\":{\"enabled\":true,\"cooldownMinutes\":5},"
            + "\"interstitial_dailybonus_close_dialog\":{\"enabled\":true,\"cooldownMinutes\":60},"
            + "\"interstitial_battle_result\":{\"enabled\":true,\"cooldownMinutes\":5},"
            + "\"interstitial_minigame\":{\"enabled\":true,\"cooldownMinutes\":0,\"everyNWins\":3}}}";

    private final StubServer server;

    private OffersEndpoints(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server, StubState state) {
        OffersEndpoints e = new OffersEndpoints(server);
        server.route("GET", "api/casino/token", r -> Endpoints.wrap(e.casinoToken(r.user())));
        server.route("GET", "analytics/ads/interstitial-policy", r -> e.policy(r.user()));
    }

    /** One token per user, issued on the first call; the page is the casino game on this server. */
    private synchronized JsonObject casinoToken(JsonObject user) {
        if (!user.has("casino_token")) user.addProperty("casino_token", UUID.randomUUID().toString());
        String token = user.get("casino_token").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("url", server.url() + "casino/game?token=" + token);
        return out;
    }

    private synchronized JsonObject policy(JsonObject user) {
        if (!user.has("interstitial_policy")) {
            user.add("interstitial_policy", JsonParser.parseString(DEFAULT_POLICY));
        }
        return user.getAsJsonObject("interstitial_policy");
    }
}
