/*
 * Stand-in for the game's backend: the routes of the mini-games service (MiniGameApi, "games/").
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Flash bet: the categories of a sport, a game session that replays a past match with three
 * questions (at the data file's question minutes), the answers the server scores, leaving, the
 * pending (unfinished) session and the history of finished ones. The entry fee is taken from the
 * balance at the start; a session whose three answers are all right is Won and pays the fee times
 * the answers' coefficients; one wrong answer makes it Lost. A session not finished within its
 * lifetime is Expired, and answers to it are refused with that result.
 * Sessions live on the user, under "flashbet_sessions" (with their "expires_at" in epoch seconds).
 */
final class MiniGamesEndpoints {
    static final String DATA = "/minigames.json";

    private final StubState state;
    private final JsonObject flashBet;
    private int nextSessionId = 1;

    private MiniGamesEndpoints(StubState state) {
        this.state = state;
        this.flashBet = load().getAsJsonObject("flashbet");
    }

    static void register(StubServer server, StubState state) {
        MiniGamesEndpoints e = new MiniGamesEndpoints(state);
        server.route("GET", "games/flashbet/categories", r -> e.categories(r.user(), r.query("sportId")));
        server.route("POST", "games/flashbet/sessions", r -> e.start(r.user(), r.query("categoryId")));
        server.route("GET", "games/flashbet/pending-session", r -> e.pending(r.user()));
        server.route("GET", "games/flashbet/sessions/{sessionId}", r -> e.session(r.user(), r.path("sessionId")));
        server.route("POST", "games/flashbet/sessions/{sessionId}/answers", r -> e.answer(r.user(), r.path("sessionId"), r.json()));
        server.route("POST", "games/flashbet/sessions/{sessionId}/leave", r -> e.leave(r.user(), r.path("sessionId")));
        server.route("GET", "games/flashbet/history", r -> e.history(r.user(), r.queryInt("page", 0), r.queryInt("size", 20)));
    }

    // ---- routes ----------------------------------------------------------------------------

    /** FlashBetCategoryDto list of the sport (all sports for an empty id), with the user's played count. */
    private Object categories(JsonObject user, String sportId) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement el : flashBet.getAsJsonArray("categories")) {
                JsonObject c = el.getAsJsonObject();
                if (sportId != null && !sportId.isEmpty() && !sportId.equals(c.get("sport_id").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsString());
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("subtitle", c.get("subtitle").getAsString());
                o.addProperty("entryFee", c.get("entry_fee").getAsLong());
                o.addProperty("playedMatches", played(user, c.get("id").getAsString()));
                o.addProperty("totalMatches", c.getAsJsonArray("replays").size());
                out.add(o);
            }
            return out;
        }
    }

    /** Starts a game of the category: takes the entry fee and picks the category's next replay. */
    private Object start(JsonObject user, String categoryId) {
        synchronized (state) {
            JsonObject category = category(categoryId);
            JsonArray replays = category.getAsJsonArray("replays");
            if (replays.size() == 0) throw new StubServer.HttpError(400, "no matches in " + categoryId);
            long fee = category.get("entry_fee").getAsLong();
            long balance = user.get("money_balance").getAsLong();
            if (fee > balance) throw new StubServer.HttpError(400, "not enough betcoins");
            user.addProperty("money_balance", balance - fee);
            int played = played(user, categoryId);
            long now = StubState.nowSeconds();
            JsonObject s = new JsonObject();
            s.addProperty("id", "fb-" + user.get("id").getAsInt() + "-" + nextSessionId++);
            s.addProperty("category_id", categoryId);
            s.addProperty("replay_id", replays.get(played % replays.size()).getAsString());
            s.addProperty("bet", fee);
            s.addProperty("return", 0L);
            s.add("answers", new JsonArray());
            s.add("result", JsonNull.INSTANCE);
            s.addProperty("started_at", now);
            s.addProperty("expires_at", now + flashBet.get("session_lifetime_seconds").getAsLong());
            sessions(user).add(s);
            return dto(s);
        }
    }

    /** The user's unfinished session, or null when there is none. */
    private Object pending(JsonObject user) {
        synchronized (state) {
            for (JsonElement el : sessions(user)) {
                JsonObject s = el.getAsJsonObject();
                expireIfDue(s);
                if (s.get("result").isJsonNull()) return dto(s);
            }
            return JsonNull.INSTANCE;
        }
    }

    private Object session(JsonObject user, String id) {
        synchronized (state) {
            JsonObject s = session(user, id, true);
            expireIfDue(s);
            return dto(s);
        }
    }

    /** Scores the answer to the pending question; after the last one the session is settled. */
    private Object answer(JsonObject user, String id, JsonElement body) {
        synchronized (state) {
            JsonObject s = session(user, id, true);
            expireIfDue(s);
            if (!s.get("result").isJsonNull()) return dto(s);
            JsonArray questions = replay(s).getAsJsonArray("questions");
            JsonArray answers = s.getAsJsonArray("answers");
            JsonObject question = questions.get(answers.size()).getAsJsonObject();
            long answerId = body.getAsJsonObject().get("answerId").getAsLong();
            if (answerOf(question, answerId) == null) throw new StubServer.HttpError(400, "no answer " + answerId);
            answers.add(answerId);
            if (answers.size() == questions.size()) settle(s, user);
            return dto(s);
        }
    }

    /** Leaving gives the game up: it is Lost and the entry fee stays taken. */
    private Object leave(JsonObject user, String id) {
        synchronized (state) {
            JsonObject s = session(user, id, true);
            expireIfDue(s);
            if (s.get("result").isJsonNull()) {
                s.addProperty("result", "Lost");
                s.addProperty("finished_at", StubState.nowSeconds());
            }
            return dto(s);
        }
    }

    /** FlashBetSessionHistoryPageDto: the finished sessions, newest first. */
    private Object history(JsonObject user, int page, int size) {
        synchronized (state) {
            List<JsonObject> finished = new ArrayList<>();
            for (JsonElement el : sessions(user)) {
                JsonObject s = el.getAsJsonObject();
                expireIfDue(s);
                if (!s.get("result").isJsonNull()) finished.add(0, s);
            }
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(finished.size(), (page + 1) * size); i++) content.add(dto(finished.get(i)));
            JsonObject out = new JsonObject();
            out.add("content", content);
            out.addProperty("page", page);
            out.addProperty("size", size);
            out.addProperty("totalElements", finished.size());
            return out;
        }
    }

    // ---- rules -----------------------------------------------------------------------------

    private void settle(JsonObject s, JsonObject user) {
        JsonArray questions = replay(s).getAsJsonArray("questions");
        JsonArray answers = s.getAsJsonArray("answers");
        boolean allRight = true;
        double coefficient = 1;
        for (int i = 0; i < answers.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            long answerId = answers.get(i).getAsLong();
            allRight &= q.get("correct").getAsLong() == answerId;
            coefficient *= answerOf(q, answerId).get("coefficient").getAsDouble();
        }
        long ret = allRight ? Math.round(s.get("bet").getAsLong() * coefficient) : 0;
        s.addProperty("result", allRight ? "Won" : "Lost");
        s.addProperty("return", ret);
        s.addProperty("finished_at", StubState.nowSeconds());
        user.addProperty("money_balance", user.get("money_balance").getAsLong() + ret);
    }

    private static void expireIfDue(JsonObject s) {
        if (s.get("result").isJsonNull() && StubState.nowSeconds() >= s.get("expires_at").getAsLong()) {
            s.addProperty("result", "Expired");
            s.addProperty("finished_at", s.get("expires_at").getAsLong());
        }
    }

    /** FlashBetGameSessionDto: the replay up to the questions answered, the pending one, the answers. */
    private JsonObject dto(JsonObject s) {
        JsonObject replay = replay(s);
        JsonArray questions = replay.getAsJsonArray("questions");
        JsonArray answers = s.getAsJsonArray("answers");
        JsonArray minutes = flashBet.getAsJsonArray("question_minutes");
        boolean settled = !s.get("result").isJsonNull();
        int speed = flashBet.get("match_timer_speed_multiplier").getAsInt();
        int lastMinute = answers.size() == 0 ? 0 : minutes.get(answers.size() - 1).getAsInt();

        JsonObject o = new JsonObject();
        o.addProperty("id", s.get("id").getAsString());
        o.add("result", s.get("result"));
        o.addProperty("betAmount", s.get("bet").getAsLong());
        o.addProperty("returnAmount", s.get("return").getAsLong());
        o.addProperty("matchStartDate", replay.get("start_date").getAsString());
        JsonObject details = new JsonObject();
        details.addProperty("startDate", replay.get("start_date").getAsString());
        o.add("matchDetails", details);
        JsonObject teams = new JsonObject();
        teams.addProperty("homeTeam", replay.get("home_team").getAsString());
        teams.addProperty("awayTeam", replay.get("away_team").getAsString());
        teams.addProperty("homeTeamLogoUrl", "");
        teams.addProperty("awayTeamLogoUrl", "");
        o.add("teamDetails", teams);
        o.add("scores", replay.get("scores"));
        o.add("events", replay.get("events"));
        JsonArray userAnswers = new JsonArray();
        for (int i = 0; i < answers.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            JsonObject a = answerOf(q, answers.get(i).getAsLong());
            JsonObject ua = new JsonObject();
            ua.addProperty("question", q.get("question").getAsString());
            ua.addProperty("answer", a.get("answer").getAsString());
            ua.addProperty("coefficient", a.get("coefficient").getAsDouble());
            if (settled) ua.addProperty("isCorrect", q.get("correct").getAsLong() == a.get("id").getAsLong());
            userAnswers.add(ua);
        }
        o.add("userAnswers", userAnswers);
        if (!settled && answers.size() < questions.size()) {
            JsonObject q = questions.get(answers.size()).getAsJsonObject();
            JsonObject pending = new JsonObject();
            pending.addProperty("question", q.get("question").getAsString());
            pending.add("answers", q.get("answers"));
            o.add("pendingQuestion", pending);
            o.addProperty("nextQuestionMinute", minutes.get(answers.size()).getAsInt());
        }
        o.addProperty("lastQuestionMinute", lastMinute);
        int home = replay.get("possession_home").getAsInt();
        o.addProperty("possessionHomePercent", home);
        o.addProperty("possessionAwayPercent", 100 - home);
        o.addProperty("matchTimerSpeedMultiplier", speed);
        o.addProperty("totalMatchRealSeconds", 90 / speed);
        o.addProperty("endingPhaseMatchMinutes", 90 - minutes.get(minutes.size() - 1).getAsInt());
        o.addProperty("revealTeamsDelayMs", flashBet.get("reveal_teams_delay_ms").getAsLong());
        o.addProperty("gapBetweenQuestionsMs", flashBet.get("gap_between_questions_ms").getAsLong());
        o.addProperty("clientQuestionCountdownSeconds", flashBet.get("question_countdown_seconds").getAsInt());
        return o;
    }

    // ---- lookups ---------------------------------------------------------------------------

    private static JsonArray sessions(JsonObject user) {
        if (!user.has("flashbet_sessions")) user.add("flashbet_sessions", new JsonArray());
        return user.getAsJsonArray("flashbet_sessions");
    }

    private JsonObject session(JsonObject user, String id, boolean required) {
        for (JsonElement el : sessions(user)) {
            if (el.getAsJsonObject().get("id").getAsString().equals(id)) return el.getAsJsonObject();
        }
        if (required) throw new StubServer.HttpError(404, "no session " + id);
        return null;
    }

    private static int played(JsonObject user, String categoryId) {
        int n = 0;
        for (JsonElement el : sessions(user)) {
            if (el.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) n++;
        }
        return n;
    }

    private JsonObject category(String id) {
        for (JsonElement el : flashBet.getAsJsonArray("categories")) {
            if (el.getAsJsonObject().get("id").getAsString().equals(id)) return el.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, "no category " + id);
    }

    private JsonObject replay(JsonObject s) {
        String id = s.get("replay_id").getAsString();
        for (JsonElement el : flashBet.getAsJsonArray("replays")) {
            if (el.getAsJsonObject().get("id").getAsString().equals(id)) return el.getAsJsonObject();
        }
        throw new IllegalStateException("no replay " + id);
    }

    private static JsonObject answerOf(JsonObject question, long answerId) {
        for (JsonElement el : question.getAsJsonArray("answers")) {
            if (el.getAsJsonObject().get("id").getAsLong() == answerId) return el.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject load() {
        try (InputStream in = MiniGamesEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
