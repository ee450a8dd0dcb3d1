/*
 * Stand-in for the game's backend: the routes of the MatchDetails area (see Endpoints).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MatchDetailsEndpoints {
    private MatchDetailsEndpoints() {
    }

    static void register(StubServer server, StubState state) {
        // match id -> ids of the users who like it
        Map<Integer, Set<Integer>> likes = new HashMap<>();
        // MatchDetailsModel: {"response": {"match": MatchDetailsDataModel, "bets": [BetSectionModel]}}
        server.route("GET", "api/matches/{matchId}", r -> {
            int id = r.pathInt("matchId");
            JsonObject m = state.matches.get(id);
            if (m == null) throw new StubServer.HttpError(404, "no match " + id);
            JsonObject info = new JsonObject();
            info.add("match", match(server, state, m, likes, r.user().get("id").getAsInt()));
            info.add("bets", sections(m));
            return Endpoints.wrap(info);
        });
        // PostLikeModel: {"response": MatchDetailsDataModel}; a like from a user who likes the match already takes it back.
        server.route("POST", "api/matches/{matchId}/like", r -> {
            int id = r.pathInt("matchId");
            JsonObject m = state.matches.get(id);
            if (m == null) throw new StubServer.HttpError(404, "no match " + id);
            int user = r.user().get("id").getAsInt();
            synchronized (likes) {
                Set<Integer> fans = likes.computeIfAbsent(id, k -> new HashSet<>());
                if (!fans.remove(user)) fans.add(user);
            }
            return Endpoints.wrap(match(server, state, m, likes, user));
        });
        // StandingsModel: {"response": {"standings": {"games": {"homeTeam": [StandingsMatchModel],
        // "awayTeam": [...]}}}}: the other matches of each team, newest first.
        server.route("GET", "api/matches/{matchId}/standings", r -> {
            int id = r.pathInt("matchId");
            JsonObject m = state.matches.get(id);
            if (m == null) throw new StubServer.HttpError(404, "no match " + id);
            JsonObject games = new JsonObject();
            games.add("homeTeam", otherMatches(server, state, id, m.get("home_team_id").getAsInt()));
            games.add("awayTeam", otherMatches(server, state, id, m.get("away_team_id").getAsInt()));
            JsonObject standings = new JsonObject();
            standings.add("games", games);
            JsonObject response = new JsonObject();
            response.add("standings", standings);
            return Endpoints.wrap(response);
        });
    }

    /** StandingsMatchModel of every match but this one that the team plays in, newest first. */
    private static JsonArray otherMatches(StubServer server, StubState state, int matchId, int teamId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : state.matches.values()) {
            if (m.get("id").getAsInt() != matchId
                    && (m.get("home_team_id").getAsInt() == teamId || m.get("away_team_id").getAsInt() == teamId)) {
                found.add(m);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject m : found) {
            int matchState = m.get("state").getAsInt();
            JsonObject row = new JsonObject();
            row.add("id", m.get("id"));
            row.add("home_team", named(server, state.teams.get(m.get("home_team_id").getAsInt())));
            row.add("away_team", named(server, state.teams.get(m.get("away_team_id").getAsInt())));
            row.addProperty("is_inpast", m.get("date").getAsLong() < StubState.nowSeconds());
            row.addProperty("is1xbet_live", matchState == 1);
            row.addProperty("is_finished", matchState == 2);
            if (matchState != 0 && m.has("home_score") && m.has("away_score")) {
                row.addProperty("result_general", m.get("home_score").getAsInt() + ":" + m.get("away_score").getAsInt());
            }
            row.addProperty("date", Listings.iso(m.get("date").getAsLong()));
            out.add(row);
        }
        return out;
    }

    private static JsonObject match(StubServer server, StubState state, JsonObject m, Map<Integer, Set<Integer>> likes, int user) {
        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsInt());
        out.addProperty("state", m.get("state").getAsInt());
        out.addProperty("date", Listings.iso(m.get("date").getAsLong()));
        out.add("home_team", named(server, state.teams.get(m.get("home_team_id").getAsInt())));
        out.add("away_team", named(server, state.teams.get(m.get("away_team_id").getAsInt())));
        out.add("sport", named(server, state.sports.get(league.get("sport_id").getAsInt())));
        out.add("league", named(server, league));
        if (m.has("home_score")) out.add("score_home", m.get("home_score"));
        if (m.has("away_score")) out.add("score_away", m.get("away_score"));
        // A lottery draw's balls or a race's finishing order, which the results tab parses.
        if (m.has("result_row")) out.add("result_row", m.get("result_row"));
        // The Base64 id of the match's video and the command of its X-Zone page (the header slides).
        if (m.has("vb")) out.add("vb", m.get("vb"));
        if (m.has("xzone_command")) out.add("xzone_command", m.get("xzone_command"));
        // MatchDetailsDataModel.bets is the number of bets placed on the match (an Integer; a list
        // here failed the whole response); the stand-in keeps no bets per match.
        out.addProperty("bets", 0);
        synchronized (likes) {
            Set<Integer> fans = likes.getOrDefault(m.get("id").getAsInt(), new HashSet<>());
            out.addProperty("likes", fans.size());
            out.addProperty("is_liked", fans.contains(user));
        }
        out.addProperty("views", 0);
        out.addProperty("reposts", 0);
        out.addProperty("comments", 0);
        return out;
    }

    /** One BetSectionModel for the whole match (variety 0) holding every bet group of the seed. */
    private static JsonArray sections(JsonObject m) {
        JsonArray groups = new JsonArray();
        if (m.has("bet_groups")) for (JsonElement g : m.getAsJsonArray("bet_groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray bets = new JsonArray();
            for (JsonElement b : group.getAsJsonArray("bets")) {
                JsonObject seed = b.getAsJsonObject();
                JsonObject bet = new JsonObject();
                bet.add("grabbed_bet_id", seed.get("grabbed_bet_id"));
                bet.add("grabbed_coeficient", seed.get("grabbed_coeficient"));
                bet.add("bet_type_id", seed.get("bet_type_id"));
                bet.add("bet_name", seed.get("bet_name"));
                bet.addProperty("available", !seed.has("is_available") || seed.get("is_available").getAsBoolean());
                bets.add(bet);
            }
            JsonObject section = new JsonObject();
            section.add("group", groupOf(group));
            section.add("bets", bets);
            groups.add(section);
        }
        JsonObject variety = new JsonObject();
        variety.addProperty("id", 0);
        variety.addProperty("bets_game_type", "Match");
        if (m.has("home_score")) variety.add("score_home", m.get("home_score"));
        if (m.has("away_score")) variety.add("score_away", m.get("away_score"));
        JsonObject section = new JsonObject();
        section.add("variety", variety);
        section.add("groups", groups);
        JsonArray out = new JsonArray();
        out.add(section);
        return out;
    }

    private static JsonObject groupOf(JsonObject group) {
        JsonObject out = new JsonObject();
        out.add("id", group.get("id"));
        out.addProperty("level", 0);
        out.add("name", group.get("name"));
        out.addProperty("displayColumns", 3);
        out.addProperty("available", true);
        // A group the seed marks needs_unlock is served locked: the arena offers the bet types unlock for it.
        out.addProperty("user_available", !group.has("needs_unlock"));
        return out;
    }

    private static JsonObject named(StubServer server, JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        String p = StubState.str(o, "photo_url");
        if (p != null) out.addProperty("photo_url", p.contains("://") ? p : server.url() + p);
        return out;
    }
}
