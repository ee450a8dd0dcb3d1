/*
 * Stand-in for the game's backend: the full-statistics routes of a match (stat headers,
 * statistics, highlights, lineups, standings stats, head-to-head) and the match quiz (see
 * Endpoints). The per-match data comes from stats.json; the head-to-head games and counts are built
 * from the seed matches, and a quiz asks one question per bet group of its seed match and is open
 * until that match starts.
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

final class StatsEndpoints {
    static final String DATA = "/stats.json";
    private static final int FINISHED = 2;
    /** ParticipationStatus.IN_PROGRESS */
    private static final int IN_PROGRESS = 2;

    private static final JsonObject STATS = load();

    private final StubServer server;
    private final StubState state;
    private int lastParticipationId;

    private StatsEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        StatsEndpoints e = new StatsEndpoints(server, state);
        // StatHeaderResponseModel: {"response": {stat type key: enabled}}
        server.route("GET", "api/matches/{matchId}/stats/headers", r -> Endpoints.wrap(e.stats(r).getAsJsonObject("headers").deepCopy()));
        // StatisticsResponseModel: {"response": {"statistics": [StatisticsGroup]}}
        server.route("GET", "api/matches/{matchId}/statistics", r -> Endpoints.wrap(e.field(r, "statistics", "statistics")));
        // HighlightResponseModel: {"response": {"groups": [Group]}}
        server.route("GET", "api/matches/{matchId}/highlights", r -> Endpoints.wrap(e.field(r, "highlights", "groups")));
        // LineupsResponseModel: {"response": {"lineups": Lineups}} with photo paths made absolute
        server.route("GET", "api/matches/{matchId}/lineups", e::lineups);
        // StandingsStatsResponseModel: {"home": {"data": [...]}, "away": {"data": [...]}}
        server.route("GET", "api/matches/{matchId}/standings/stats", e::standings);
        // Head2HeadResponseModel: {"response": {"h2h": Head2HeadResponseDataModel}}
        server.route("GET", "api/matches/{matchId}/head2head", e::head2head);
        // QuizModel
        server.route("GET", "api/v7/quizzes/{quizId}", r -> {
            r.user();
            return e.quiz(r.pathInt("quizId"));
        });
        // MatchDetailsQuizAvailabilityModel: the match's quiz, open while the match is not started, and
        // the user's participation in it.
        server.route("GET", "api/v7/matches/{matchId}/quiz/availability", e::availability);
        // QuizParticipationResponseModel: the stake of the chosen tier is taken from the balance.
        server.route("POST", "api/v7/quizzes/{quizId}/participations", e::participate);
        // QuizParticipationModel: one of the user's own participations.
        server.route("GET", "api/v7/users/me/quiz-participations/{participationId}", e::participation);
        // QuizParticipationListResponseModel: a page of the user's own participations, newest first.
        server.route("GET", "api/v7/users/me/quiz-participations", e::participations);
    }

    /** The stats.json entry of the match; a seed match without one has no stat tabs. */
    private JsonObject stats(StubServer.Req r) {
        r.user();
        int id = r.pathInt("matchId");
        if (!state.matches.containsKey(id)) throw new StubServer.HttpError(404, "no match " + id);
        JsonObject s = STATS.getAsJsonObject("matches").getAsJsonObject(String.valueOf(id));
        if (s == null) {
            s = new JsonObject();
            s.add("headers", new JsonObject());
        }
        return s;
    }

    private JsonObject field(StubServer.Req r, String key, String as) {
        JsonObject s = stats(r);
        if (!s.has(key)) throw new StubServer.HttpError(404, "no " + key + " for match " + r.path("matchId"));
        JsonObject out = new JsonObject();
        out.add(as, absolute(s.get(key).deepCopy()));
        return out;
    }

    private Object lineups(StubServer.Req r) {
        return Endpoints.wrap(field(r, "lineups", "lineups"));
    }

    private Object standings(StubServer.Req r) {
        JsonObject s = stats(r);
        JsonObject rows = s.has("standings") ? s.getAsJsonObject("standings") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String side : new String[]{"home", "away"}) {
            JsonObject team = new JsonObject();
            team.add("team", new JsonObject());
            team.add("data", rows.has(side) ? rows.get(side).deepCopy() : new JsonArray());
            out.add(side, team);
        }
        return out;
    }

    /**
     * Games: the other seed matches between the two teams. Counts: their finished games, won by
     * this match's home or away team or drawn. Home and away: each team's other matches.
     */
    private Object head2head(StubServer.Req r) {
        JsonObject s = stats(r);
        JsonObject m = state.matches.get(r.pathInt("matchId"));
        int home = m.get("home_team_id").getAsInt();
        int away = m.get("away_team_id").getAsInt();
        JsonArray games = new JsonArray();
        JsonArray homeGames = new JsonArray();
        JsonArray awayGames = new JsonArray();
        int count = 0, homeWins = 0, awayWins = 0, draws = 0;
        synchronized (state) {
            for (JsonObject g : state.matches.values()) {
                if (g == m) continue;
                int gh = g.get("home_team_id").getAsInt();
                int ga = g.get("away_team_id").getAsInt();
                boolean withHome = gh == home || ga == home;
                boolean withAway = gh == away || ga == away;
                if (withHome) homeGames.add(game(g));
                if (withAway) awayGames.add(game(g));
                if (!withHome || !withAway) continue;
                games.add(game(g));
                if (g.get("state").getAsInt() != FINISHED) continue;
                count++;
                int diff = g.get("home_score").getAsInt() - g.get("away_score").getAsInt();
                if (diff == 0) draws++;
                else if ((diff > 0) == (gh == home)) homeWins++;
                else awayWins++;
            }
        }
        JsonObject headToHead = new JsonObject();
        headToHead.addProperty("match_count", count);
        headToHead.addProperty("home_wins", homeWins);
        headToHead.addProperty("away_wins", awayWins);
        headToHead.addProperty("draws", draws);
        JsonObject icons = s.has("h2h_stats") ? s.getAsJsonObject("h2h_stats") : new JsonObject();
        headToHead.add("home_stats", absolute(icons.has("home") ? icons.get("home").deepCopy() : new JsonArray()));
        headToHead.add("away_stats", absolute(icons.has("away") ? icons.get("away").deepCopy() : new JsonArray()));
        JsonObject h2h = new JsonObject();
        h2h.add("games", games);
        h2h.add("head_to_head", headToHead);
        h2h.add("home", homeGames);
        h2h.add("away", awayGames);
        JsonObject out = new JsonObject();
        out.add("h2h", h2h);
        return Endpoints.wrap(out);
    }

    /** A quiz: one question (BetSectionModel) per bet group of its seed match, and that match. */
    private JsonObject quiz(int quizId) {
        JsonObject q = STATS.getAsJsonObject("quizzes").getAsJsonObject(String.valueOf(quizId));
        if (q == null) throw new StubServer.HttpError(404, "no quiz " + quizId);
        JsonObject m = state.matches.get(q.get("match_id").getAsInt());
        JsonArray questions = new JsonArray();
        if (m.has("bet_groups")) for (JsonElement g : m.getAsJsonArray("bet_groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject variety = new JsonObject();
            variety.addProperty("id", 0);
            variety.addProperty("bets_game_type", "Match");
            JsonObject section = new JsonObject();
            section.add("group", groupName(group));
            section.add("bets", group.getAsJsonArray("bets").deepCopy());
            JsonArray groups = new JsonArray();
            groups.add(section);
            JsonObject question = new JsonObject();
            question.add("variety", variety);
            question.add("groups", groups);
            questions.add(question);
        }
        JsonObject match = new JsonObject();
        match.add("id", m.get("id"));
        match.add("matchState", m.get("state"));
        match.add("league", named(state.leagues.get(m.get("league_id").getAsInt())));
        match.add("home_team", team(m.get("home_team_id").getAsInt()));
        match.add("away_team", team(m.get("away_team_id").getAsInt()));
        match.add("score_home", m.get("home_score"));
        match.add("score_away", m.get("away_score"));
        JsonObject out = new JsonObject();
        out.add("questions", questions);
        out.add("match", match);
        return out;
    }

    /**
     * Body CreateQuizParticipationModel {"tierId", "bets": [{"grabbedBetId", "coefficient"}]}: one
     * answer of the quiz's questions a bet, and a known tier whose stake the balance covers.
     */
    private Object participate(StubServer.Req r) {
        JsonObject user = r.user();
        int quizId = r.pathInt("quizId");
        JsonObject quiz = quiz(quizId);
        JsonObject body = r.json().getAsJsonObject();
        JsonElement stakeOf = STATS.getAsJsonObject("quiz_tier_stakes").get(String.valueOf(body.get("tierId").getAsLong()));
        if (stakeOf == null) throw new StubServer.HttpError(400, "unknown tier");
        JsonArray answers = body.getAsJsonArray("bets");
        JsonArray questions = quiz.getAsJsonArray("questions");
        if (answers == null || answers.size() != questions.size()) throw new StubServer.HttpError(400, "one answer a question");
        JsonArray bets = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject section = questions.get(i).getAsJsonObject().getAsJsonArray("groups").get(0).getAsJsonObject();
            long chosen = answers.get(i).getAsJsonObject().get("grabbedBetId").getAsLong();
            JsonObject bet = null;
            for (JsonElement b : section.getAsJsonArray("bets")) {
                if (b.getAsJsonObject().get("grabbed_bet_id").getAsLong() == chosen) bet = b.getAsJsonObject();
            }
            if (bet == null) throw new StubServer.HttpError(400, "no bet " + chosen + " in question " + (i + 1));
            JsonObject placed = new JsonObject();
            placed.add("bet_name", bet.get("bet_name"));
            placed.addProperty("bets_game_type", "Match");
            placed.add("placed_coeficient", bet.get("grabbed_coeficient"));
            placed.addProperty("state", "PENDING");
            placed.add("bet_group", section.get("group"));
            placed.add("bet_type_id", bet.get("bet_type_id"));
            bets.add(placed);
        }
        JsonObject participation = new JsonObject();
        synchronized (state) {
            long stake = stakeOf.getAsLong();
            long balance = user.get("money_balance").getAsLong();
            if (balance < stake) throw new StubServer.HttpError(403, "not enough betcoins");
            user.addProperty("money_balance", balance - stake);
            participation.addProperty("id", ++lastParticipationId);
            participation.addProperty("state", IN_PROGRESS);
            participation.add("bets", bets);
            participation.add("quiz", quiz);
            JsonObject tier = new JsonObject();
            tier.add("id", body.get("tierId"));
            participation.add("tier", tier);
            if (!user.has("quiz_participations")) user.add("quiz_participations", new JsonArray());
            user.getAsJsonArray("quiz_participations").add(participation);
        }
        JsonObject out = new JsonObject();
        out.add("participation", participation);
        return out;
    }

    private JsonObject availability(StubServer.Req r) {
        JsonObject user = r.user();
        int matchId = r.pathInt("matchId");
        JsonObject out = new JsonObject();
        JsonObject quizzes = STATS.getAsJsonObject("quizzes");
        for (String id : quizzes.keySet()) {
            if (quizzes.getAsJsonObject(id).get("match_id").getAsInt() == matchId) out.addProperty("id", Integer.parseInt(id));
        }
        out.addProperty("available", out.has("id") && state.matches.get(matchId).get("state").getAsInt() == 0);
        synchronized (state) {
            if (user.has("quiz_participations")) for (JsonElement p : user.getAsJsonArray("quiz_participations")) {
                if (p.getAsJsonObject().getAsJsonObject("quiz").getAsJsonObject("match").get("id").getAsInt() == matchId) out.add("participation", p);
            }
        }
        return out;
    }

    /** One of the user's own participations (kept in the user's "quiz_participations"). */
    private Object participation(StubServer.Req r) {
        JsonObject user = r.user();
        int id = r.pathInt("participationId");
        synchronized (state) {
            if (user.has("quiz_participations")) for (JsonElement p : user.getAsJsonArray("quiz_participations")) {
                if (p.getAsJsonObject().get("id").getAsInt() == id) return p;
            }
        }
        throw new StubServer.HttpError(404, "no participation " + id);
    }

    private JsonObject participations(StubServer.Req r) {
        JsonObject user = r.user();
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 20);
        JsonArray content = new JsonArray();
        synchronized (state) {
            JsonArray all = user.has("quiz_participations") ? user.getAsJsonArray("quiz_participations") : new JsonArray();
            for (int i = all.size() - 1 - offset; i >= 0 && content.size() < limit; i--) content.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }

    private static JsonObject groupName(JsonObject group) {
        JsonObject out = new JsonObject();
        out.add("id", group.get("id"));
        out.add("name", group.get("name"));
        return out;
    }

    /** A seed match as the MatchDetailsDataModel fields the head-to-head rows read. */
    private JsonObject game(JsonObject g) {
        JsonObject out = new JsonObject();
        out.add("id", g.get("id"));
        out.add("state", g.get("state"));
        out.add("date", g.get("date"));
        out.add("home_team", team(g.get("home_team_id").getAsInt()));
        out.add("away_team", team(g.get("away_team_id").getAsInt()));
        out.add("score_home", g.get("home_score"));
        out.add("score_away", g.get("away_score"));
        return out;
    }

    private JsonObject team(int id) {
        return named(state.teams.get(id));
    }

    private static JsonObject named(JsonObject t) {
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        out.add("name", t.get("name"));
        return out;
    }

    /** Seed paths of photos and icons ("img/...") become URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) absolute(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet()) {
                JsonElement v = o.get(k);
                if (k.endsWith("_url") && v.isJsonPrimitive() && !v.getAsString().contains("://")) {
                    o.addProperty(k, server.url() + v.getAsString());
                } else {
                    absolute(v);
                }
            }
        }
        return e;
    }

    private static JsonObject load() {
        try (InputStream in = StatsEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
