/*
 * Stand-in for the game's backend: the routes of the DailyBonus area (see Endpoints).
 * The seven days come from dailybonus.json. Each user's progress is kept in the user's JsonObject:
 * "daily_bonus_claimed" (days claimed in the current cycle, 0..7) and "daily_bonus_last_claim"
 * (the UTC epoch day of the last claim). A user without them is on day 1 with nothing claimed.
 * One day can be claimed per UTC day; a claim adds the day's betcoins to money_balance and its
 * tickets to tickets.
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

final class DailyBonusEndpoints {
    static final String DATA = "/dailybonus.json";
    static final String CLAIMED = "daily_bonus_claimed";
    static final String LAST_CLAIM = "daily_bonus_last_claim";

    private final StubServer server;
    private final StubState state;
    private final JsonArray days;

    private DailyBonusEndpoints(StubServer server, StubState state, JsonArray days) {
        this.server = server;
        this.state = state;
        this.days = days;
    }

    static void register(StubServer server, StubState state) {
        DailyBonusEndpoints e = new DailyBonusEndpoints(server, state, load().getAsJsonArray("days"));
        // BettingApi.getDailyBonusesInfo (DailyRewardInfoInteractor)
        server.route("GET", "api/rewards/daily/info", r -> Endpoints.wrap(e.info(r.user())));
        // BettingApi.getBonusForDayWithoutTickets (GetRewardForDayInteractor)
        server.route("POST", "api/rewards/daily/{dayId}/claim", r -> Endpoints.wrap(e.claim(r.user(), r.path("dayId"))));
    }

    static JsonObject load() {
        try (InputStream in = DailyBonusEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /** Days claimed in the current cycle; a finished cycle starts again the day after its last claim. */
    private int claimed(JsonObject user) {
        int claimed = user.has(CLAIMED) ? user.get(CLAIMED).getAsInt() : 0;
        if (claimed >= days.size() && !claimedToday(user)) claimed = 0;
        return claimed;
    }

    static boolean claimedToday(JsonObject user) {
        return user.has(LAST_CLAIM) && user.get(LAST_CLAIM).getAsLong() >= today();
    }

    /** DailyRewardInfo: the days with their RewardState, and when the next day can be claimed. */
    private JsonObject info(JsonObject user) {
        synchronized (state) {
            int claimed = claimed(user);
            boolean today = claimedToday(user);
            JsonArray bonuses = new JsonArray();
            for (int i = 0; i < days.size(); i++) {
                JsonObject day = days.get(i).getAsJsonObject().deepCopy();
                String s = i < claimed ? "CONSUMED" : i == claimed && !today ? "AVAILABLE" : "NOT_AVAILABLE";
                day.addProperty("state", s);
                day.addProperty("photo_url", server.url() + day.get("photo_url").getAsString());
                bonuses.add(day);
            }
            JsonObject out = new JsonObject();
            out.add("bonuses", bonuses);
            Instant next = today
                    ? LocalDate.ofEpochDay(today() + 1).atStartOfDay(ZoneOffset.UTC).toInstant()
                    : Instant.ofEpochSecond(StubState.nowSeconds());
            out.addProperty("next_reward_after", next.toString());
            return out;
        }
    }

    /** Claims the day with this id: only the available one, once a day. Answers UserProgressModel. */
    private JsonObject claim(JsonObject user, String dayId) {
        synchronized (state) {
            int claimed = claimed(user);
            if (claimedToday(user)) throw new StubServer.HttpError(403, "daily bonus already claimed today");
            JsonObject day = claimed < days.size() ? days.get(claimed).getAsJsonObject() : null;
            if (day == null || !day.get("id").getAsString().equals(dayId)) {
                throw new StubServer.HttpError(403, "day " + dayId + " is not available");
            }
            user.addProperty("money_balance", user.get("money_balance").getAsLong() + day.get("betcoins").getAsLong());
            user.addProperty("tickets", user.get("tickets").getAsInt() + day.get("tickets").getAsInt());
            user.addProperty(CLAIMED, claimed + 1);
            user.addProperty(LAST_CLAIM, today());
            JsonObject out = new JsonObject();
            for (String k : new String[]{"money_balance", "money_in_play", "money_potential", "tickets", "current_energy", "max_energy"}) {
                JsonElement v = user.get(k);
                if (v != null) out.add(k, v);
            }
            return out;
        }
    }
}
