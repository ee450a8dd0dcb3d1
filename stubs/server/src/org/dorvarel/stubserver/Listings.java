/*
 * Stand-in for the game's backend: the match JSON that several areas answer with, and their paging
 * (see Endpoints).
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class Listings {
    private Listings() {
    }

    /** A date as the app's DateHelper reads it ("yyyy-MM-dd'T'HH:mm:ssZ", UTC). */
    static String iso(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000L));
    }

    /** id, name, photo_url (as SportsDataModel and the team/league models read them). */
    static JsonObject entity(StubServer server, JsonObject o) {
        JsonObject out = new JsonObject();
        if (o == null) return out;
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        String p = StubState.str(o, "photo_url");
        out.addProperty("photo_url", p == null || p.contains("://") ? p : server.url() + p);
        return out;
    }

    /** MatchDetailsDataModel: teams, league, sport, state, date and score. */
    static JsonObject match(StubServer server, StubState state, JsonObject m) {
        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
        JsonObject match = new JsonObject();
        match.addProperty("id", m.get("id").getAsInt());
        match.addProperty("state", m.get("state").getAsInt());
        match.addProperty("date", iso(m.get("date").getAsLong()));
        match.add("home_team", entity(server, state.teams.get(m.get("home_team_id").getAsInt())));
        match.add("away_team", entity(server, state.teams.get(m.get("away_team_id").getAsInt())));
        match.add("league", entity(server, league));
        match.add("sport", entity(server, state.sports.get(league.get("sport_id").getAsInt())));
        match.addProperty("score_home", m.get("home_score").getAsFloat());
        match.addProperty("score_away", m.get("away_score").getAsFloat());
        return match;
    }

    /** ListedMatchModel: "match" and, with bets, one BetSectionModel of the match's bet groups. */
    static JsonObject listed(StubServer server, StubState state, JsonObject m, boolean withBets) {
        JsonArray sections = new JsonArray();
        if (withBets) {
            JsonObject variety = new JsonObject();
            variety.addProperty("id", 0);
            variety.addProperty("score_home", m.get("home_score").getAsInt());
            variety.addProperty("score_away", m.get("away_score").getAsInt());
            JsonArray groups = new JsonArray();
            if (m.has("bet_groups")) for (JsonElement g : m.getAsJsonArray("bet_groups")) {
                JsonObject group = new JsonObject();
                group.addProperty("id", g.getAsJsonObject().get("id").getAsInt());
                group.addProperty("name", g.getAsJsonObject().get("name").getAsString());
                group.addProperty("level", 0);
                group.addProperty("user_available", true);
                JsonObject section = new JsonObject();
                section.add("group", group);
                section.add("bets", g.getAsJsonObject().get("bets").deepCopy());
                groups.add(section);
            }
            JsonObject bets = new JsonObject();
            bets.add("variety", variety);
            bets.add("groups", groups);
            sections.add(bets);
        }
        JsonObject out = new JsonObject();
        out.add("match", match(server, state, m));
        out.add("bets", sections);
        return out;
    }

    /** The "limit" items from "offset" on (limit defaultLimit when not given). */
    static JsonArray page(JsonArray all, StubServer.Req r, int defaultLimit) {
        int offset = Math.max(0, r.queryInt("offset", 0));
        int limit = Math.max(0, r.queryInt("limit", defaultLimit));
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < (long) offset + limit; i++) out.add(all.get(i));
        return out;
    }
}
