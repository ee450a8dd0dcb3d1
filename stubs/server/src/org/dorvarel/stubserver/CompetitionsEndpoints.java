/*
 * Stand-in for the game's backend: the daily competitions (BettingApi's api/competitions/...): the
 * competitions of competitions.json over the seed matches, the user's entries (history, "my
 * competitions", stats, ranking, result) and entering one with a bet per match, which takes the
 * buy-in from the balance; and the energy that the energy versions of entering spend
 * (BettingApi's api/energy/...): one point comes back every ENERGY_MINUTES by the server's clock,
 * and tickets buy a full refill at TICKET_EXCHANGE_RATE.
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
import java.util.LinkedHashMap;
import java.util.Map;

final class CompetitionsEndpoints {
    static final String DATA = "/competitions.json";
    /** Entries per page of the history and "my competitions" lists. */
    static final int PAGE = 10;
    /** CompetitionBetStatus codes of a rejected accept. */
    static final int BET_CHANGED = 1, BET_REMOVED = 4, NOT_ENOUGH_ENERGY = 12, NOT_ENOUGH_MONEY = 32;

    static final long ENERGY_MINUTES = 30;
    static final int TICKET_EXCHANGE_RATE = 5;
    static final String ENERGY_SINCE = "energy_since";
    /** CompetitionPrizeType: the jackpot for all ten right, the slot prizes for 9, 8 and 7. */
    static final int MEGA = 0;
    static final int SLOT = 1;

    private final StubServer server;
    private final StubState state;
    private final Map<Integer, JsonObject> competitions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> participations = new LinkedHashMap<>();
    private int nextParticipationId = 1000;

    private CompetitionsEndpoints(StubServer server, StubState state, JsonObject seed) {
        this.server = server;
        this.state = state;
        long now = StubState.nowSeconds();
        for (JsonElement e : seed.getAsJsonArray("competitions")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("date", now + 60L * c.remove("start_in_minutes").getAsLong());
            competitions.put(c.get("id").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("participations")) {
            participations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    static void register(StubServer server, StubState state) {
        CompetitionsEndpoints e = new CompetitionsEndpoints(server, state, load());
        server.route("GET", "api/competitions/active", r -> {
            r.user();
            return Endpoints.wrap(e.active());
        });
        server.route("GET", "api/competitions/{competitionId}/matches", r -> Endpoints.wrap(e.competition(e.find(r), r.user(), true)));
        server.route("POST", "api/competitions/{competitionId}/accept", r -> e.accept(r, false));
        server.route("POST", "api/energy/competitions/{competitionId}/accept", r -> e.accept(r, true));
        server.route("GET", "api/competitions/participations", r -> Endpoints.wrap(e.participations(r.user(), r.query("continuationToken"))));
        server.route("GET", "api/competitions/participations/{participationId}", r -> Endpoints.wrap(e.details(e.entry(r, "participationId"))));
        server.route("GET", "api/energy/me", r -> Endpoints.wrap(e.energy(r.user())));
        server.route("POST", "api/energy/recover", r -> Endpoints.wrap(e.energy(r.user())));
        // The energy video (NoEnergyInfoDialog): on offer while the energy is not full.
        server.route("GET", "api/rewards/info", r -> Endpoints.wrap(e.rewardInfo(r.user(), r.query("type"))));
        server.route("GET", "api/energy/price", r -> {
            r.user();
            JsonObject price = new JsonObject();
            price.addProperty("ticket_exchange_rate", TICKET_EXCHANGE_RATE);
            return Endpoints.wrap(price);
        });
        server.route("POST", "api/energy/exchange-tickets", r -> Endpoints.wrap(e.exchangeTickets(r.user(), r.queryInt("tickets", 0))));
        server.route("GET", "api/competitions/me", r -> Endpoints.wrap(e.mine(r.user(), r.query("continuationToken"))));
        server.route("GET", "api/competitions/{competitionId}/winners", r -> Endpoints.wrap(e.winners(e.find(r))));
        server.route("GET", "api/competitions/{competitionId}/prizes", r -> Endpoints.wrap(e.prizes(e.find(r))));
        // The stats screens are opened with the entry's id (CompetitionStatFragment's participantId).
        server.route("GET", "api/competitions/{competitionId}/stats", r -> Endpoints.wrap(e.stats(e.entry(r, "competitionId"))));
        server.route("GET", "api/competitions/{competitionId}/rank", r -> Endpoints.wrap(e.rank(e.entry(r, "competitionId"))));
    }

    private static JsonObject load() {
        try (InputStream in = CompetitionsEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private JsonObject find(StubServer.Req r) {
        r.user();
        JsonObject c = competitions.get(r.pathInt("competitionId"));
        if (c == null) throw new StubServer.HttpError(404, "no competition " + r.path("competitionId"));
        return c;
    }

    /** One of the user's own entries. */
    private JsonObject entry(StubServer.Req r, String param) {
        JsonObject user = r.user();
        JsonObject p = participations.get(r.pathInt(param));
        if (p == null || p.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new StubServer.HttpError(404, "no entry " + r.path(param));
        }
        return p;
    }

    private boolean entered(JsonObject user, int competitionId) {
        for (JsonObject p : participations.values()) {
            if (p.get("competition_id").getAsInt() == competitionId && p.get("user_id").getAsInt() == user.get("id").getAsInt()) return true;
        }
        return false;
    }

    // ---- competitions ------------------------------------------------------------------------

    /** The competitions that are not finished, as CompetitionDataModel (without their matches). */
    private synchronized JsonArray active() {
        JsonArray out = new JsonArray();
        for (JsonObject c : competitions.values()) {
            if (!"FINISHED".equals(c.get("state").getAsString())) out.add(competition(c, null, false));
        }
        return out;
    }

    /** CompetitionDataModel; with its matches as ListedMatchModel when asked. */
    private synchronized JsonObject competition(JsonObject c, JsonObject user, boolean withMatches) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "state", "enter_fee", "jackpot", "prize_pool", "players", "slots"}) out.add(k, c.get(k));
        out.addProperty("date", Listings.iso(c.get("date").getAsLong()));
        out.addProperty("is_participant", user != null && entered(user, c.get("id").getAsInt()));
        out.add("sport", Listings.entity(server, state.sports.get(c.get("sport_id").getAsInt())));
        if (withMatches) {
            JsonArray matches = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("match_ids")) matches.add(Listings.listed(server, state, state.matches.get(id.getAsInt()), true));
            out.add("matches", matches);
        }
        return out;
    }

    /**
     * Enters the competition with one bet per match (AcceptCompetitionModel's grabbed_bet_ids): the
     * buy-in leaves the balance, and the energy version also spends one energy. A rejected entry
     * answers 400 with CompetitionAcceptModel's error_codes (CompetitionBetStatus).
     */
    private synchronized JsonObject accept(StubServer.Req r, boolean energy) {
        JsonObject user = r.user();
        JsonObject c = find(r);
        if (!"PENDING".equals(c.get("state").getAsString()) || entered(user, c.get("id").getAsInt())) {
            throw new StubServer.HttpError(409, "competition closed or already entered");
        }
        JsonElement body = r.json();
        JsonArray picked = body != null && body.isJsonObject() && body.getAsJsonObject().has("grabbed_bet_ids")
                ? body.getAsJsonObject().getAsJsonArray("grabbed_bet_ids") : new JsonArray();
        JsonArray bets = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("match_ids")) {
            JsonObject bet = pickedBet(state.matches.get(id.getAsInt()), picked);
            if (bet == null) throw rejected(BET_REMOVED);
            bets.add(bet);
        }
        long fee = c.get("enter_fee").getAsLong();
        if (user.get("money_balance").getAsLong() < fee) throw rejected(NOT_ENOUGH_MONEY);
        if (energy && recover(user) < 1) throw rejected(NOT_ENOUGH_ENERGY);

        user.addProperty("money_balance", user.get("money_balance").getAsLong() - fee);
        if (energy) spendEnergy(user);
        c.addProperty("players", c.get("players").getAsInt() + 1);
        c.addProperty("prize_pool", c.get("prize_pool").getAsLong() + fee);
        JsonObject p = new JsonObject();
        int id = nextParticipationId++;
        p.addProperty("id", id);
        p.addProperty("user_id", user.get("id").getAsInt());
        p.addProperty("competition_id", c.get("id").getAsInt());
        p.addProperty("state", "PENDING");
        p.addProperty("prize", 0);
        p.addProperty("place_in_slot", 0);
        p.addProperty("overall", 0);
        p.addProperty("bets_won", 0);
        p.add("bets", bets);
        participations.put(id, p);

        JsonObject response = new JsonObject();
        response.addProperty("participant_id", id);
        JsonObject out = new JsonObject();
        out.add("response", response);
        return out;
    }

    /** The match's bet among the picked ids, as an entry bet; null when none of its bets is picked. */
    private static JsonObject pickedBet(JsonObject match, JsonArray picked) {
        if (match == null || !match.has("bet_groups")) return null;
        for (JsonElement g : match.getAsJsonArray("bet_groups")) {
            for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bets")) {
                JsonObject bet = b.getAsJsonObject();
                for (JsonElement id : picked) {
                    if (id.getAsLong() == bet.get("grabbed_bet_id").getAsLong()) {
                        JsonObject out = new JsonObject();
                        out.add("match_id", match.get("id"));
                        out.add("bet_group", g.getAsJsonObject().get("name"));
                        out.add("bet_name", bet.get("bet_name"));
                        out.add("coeff", bet.get("grabbed_coeficient"));
                        out.addProperty("state", "PENDING");
                        return out;
                    }
                }
            }
        }
        return null;
    }

    private static StubServer.HttpError rejected(int code) {
        JsonObject response = new JsonObject();
        JsonArray codes = new JsonArray();
        codes.add(code);
        response.add("error_codes", codes);
        response.add("grabbed_bets", new JsonArray());
        JsonObject out = new JsonObject();
        out.add("response", response);
        return new StubServer.HttpError(400, "competition entry rejected", out);
    }

    // ---- energy ------------------------------------------------------------------------------

    /** Adds the points recovered since the last change and returns the user's energy now. */
    static synchronized int recover(JsonObject user) {
        int max = user.get("max_energy").getAsInt();
        int current = user.get("current_energy").getAsInt();
        long now = StubState.nowSeconds();
        long since = user.has(ENERGY_SINCE) ? user.get(ENERGY_SINCE).getAsLong() : now;
        long points = (now - since) / (ENERGY_MINUTES * 60);
        if (current >= max) {
            since = now;
        } else if (points > 0) {
            current = (int) Math.min(max, current + points);
            since = current >= max ? now : since + points * ENERGY_MINUTES * 60;
        }
        user.addProperty("current_energy", current);
        user.addProperty(ENERGY_SINCE, since);
        return current;
    }

    private synchronized void spendEnergy(JsonObject user) {
        boolean wasFull = recover(user) >= user.get("max_energy").getAsInt();
        user.addProperty("current_energy", user.get("current_energy").getAsInt() - 1);
        if (wasFull) user.addProperty(ENERGY_SINCE, StubState.nowSeconds());
    }

    /** EnergyMeInfoModel: the energy now and when the next point comes back. */
    private synchronized JsonObject energy(JsonObject user) {
        int current = recover(user);
        JsonObject out = new JsonObject();
        out.addProperty("current_energy", current);
        out.add("max_energy", user.get("max_energy"));
        long next = user.get(ENERGY_SINCE).getAsLong() + ENERGY_MINUTES * 60;
        out.addProperty("next_update", current >= user.get("max_energy").getAsInt() ? "" : Listings.iso(next));
        out.add("active_boosters", new JsonArray());
        return out;
    }

    /** RewardInfo: only the energy video is a reward of this kind here. */
    private synchronized JsonObject rewardInfo(JsonObject user, String type) {
        boolean available = "energy".equals(type) && recover(user) < user.get("max_energy").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("state", available ? "AVAILABLE" : "NOT_AVAILABLE");
        return out;
    }

    /** Refills the energy for the rate's tickets; too few tickets is refused. */
    private synchronized JsonObject exchangeTickets(JsonObject user, int tickets) {
        if (tickets < TICKET_EXCHANGE_RATE || user.get("tickets").getAsInt() < tickets) {
            throw new StubServer.HttpError(400, "not enough tickets");
        }
        recover(user);
        user.addProperty("tickets", user.get("tickets").getAsInt() - TICKET_EXCHANGE_RATE);
        user.add("current_energy", user.get("max_energy"));
        user.addProperty(ENERGY_SINCE, StubState.nowSeconds());
        return new JsonObject();
    }

    // ---- the user's entries ------------------------------------------------------------------

    /** A page of the user's entries, newest first; the token is the index of the next page's first entry. */
    private JsonArray page(JsonObject user, String token, JsonObject holder) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject p : participations.values()) {
            if (p.get("user_id").getAsInt() == user.get("id").getAsInt()) mine.add(0, p);
        }
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) out.add(mine.get(i));
        holder.addProperty("continuation_token", from + PAGE < mine.size() ? String.valueOf(from + PAGE) : null);
        return out;
    }

    /** CompetitionParticipantListResponseModel */
    private synchronized JsonObject participations(JsonObject user, String token) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : page(user, token, out)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("participant_id", p.get("id"));
            item.add("state", p.get("state"));
            item.add("prize", p.get("prize"));
            list.add(item);
        }
        out.add("competitions", list);
        return out;
    }

    /** CompetitionsMeResponseModel: CompetitionsMeModel per entry. */
    private synchronized JsonObject mine(JsonObject user, String token) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : page(user, token, out)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("competition", competition(competitions.get(p.get("competition_id").getAsInt()), user, false));
            item.add("place_in_slot", p.get("place_in_slot"));
            item.add("overall", p.get("overall"));
            item.addProperty("coeff", coeff(p));
            item.addProperty("max_coeff", maxCoeff(p));
            item.add("bets_won", p.get("bets_won"));
            list.add(item);
        }
        out.add("competitions", list);
        return out;
    }

    /** CompetitionParticipantWithBetsResponseModel: the entry's result with its bets as BetsPlaceModel. */
    private synchronized JsonObject details(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("state", p.get("state"));
        out.add("competition", competition(competitions.get(p.get("competition_id").getAsInt()), null, false));
        out.add("prize", p.get("prize"));
        JsonArray bets = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("bets")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject bet = new JsonObject();
            bet.add("sport_match", Listings.listed(server, state, state.matches.get(b.get("match_id").getAsInt()), true).get("match"));
            bet.add("bet_name", b.get("bet_name"));
            bet.add("bets_game_type", b.get("bet_group"));
            bet.add("placed_coeficient", b.get("coeff"));
            bet.add("state", b.get("state"));
            bets.add(bet);
        }
        out.add("bets", bets);
        out.addProperty("bets_total", bets.size());
        out.add("bets_won", p.get("bets_won"));
        return out;
    }

    /** CompetitionMyStatisticsResponse: the entry's bets (CompetitionBetModel), odds and places. */
    private synchronized JsonObject stats(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("competition", competition(competitions.get(p.get("competition_id").getAsInt()), null, false));
        JsonArray bets = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("bets")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject m = state.matches.get(b.get("match_id").getAsInt());
            JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
            JsonObject match = new JsonObject();
            match.add("sport", Listings.entity(server, state.sports.get(league.get("sport_id").getAsInt())));
            match.add("home_team", Listings.entity(server, state.teams.get(m.get("home_team_id").getAsInt())));
            match.add("away_team", Listings.entity(server, state.teams.get(m.get("away_team_id").getAsInt())));
            match.addProperty("date", Listings.iso(m.get("date").getAsLong()));
            match.add("score_home", m.get("home_score"));
            match.add("score_away", m.get("away_score"));
            JsonObject bet = new JsonObject();
            bet.add("sport_match", match);
            bet.add("bet_name", b.get("bet_name"));
            bet.add("bets_game_type", b.get("bet_group"));
            bet.add("placed_coeficient", b.get("coeff"));
            bet.add("state", b.get("state"));
            bets.add(bet);
        }
        out.add("bets", bets);
        out.addProperty("coeff", coeff(p));
        out.addProperty("max_coeff", maxCoeff(p));
        out.add("place_in_slot", p.get("place_in_slot"));
        out.add("overall", p.get("overall"));
        return out;
    }

    /** CompetitionRankModel: the competition's winners and the players of the entry's slot. */
    private synchronized JsonObject rank(JsonObject p) {
        JsonObject c = competitions.get(p.get("competition_id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("competition", competition(c, null, false));
        out.add("winners", winners(c).get("winners"));
        JsonArray players = new JsonArray();
        for (JsonObject other : participations.values()) {
            if (other.get("competition_id").getAsInt() != c.get("id").getAsInt()) continue;
            JsonObject u = state.user(other.get("user_id").getAsInt());
            JsonObject player = person(u);
            player.add("id", other.get("id"));
            player.add("place_in_slot", other.get("place_in_slot"));
            player.addProperty("level", 1);
            player.addProperty("coef", coeff(other));
            players.add(player);
        }
        JsonObject slot = new JsonObject();
        slot.add("id", p.get("id"));
        slot.add("participants", players);
        out.add("slot", slot);
        return out;
    }

    /** CompetitionWinnersResponseModel */
    private synchronized JsonObject winners(JsonObject c) {
        JsonArray list = new JsonArray();
        if (c.has("winners")) {
            int place = 1;
            for (JsonElement e : c.getAsJsonArray("winners")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject winner = person(state.user(w.get("user_id").getAsInt()));
                winner.addProperty("place", place++);
                winner.addProperty("rank", 0);
                winner.add("coef", w.get("coef"));
                list.add(winner);
            }
        }
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("winners", list);
        return out;
    }

    /** CompetitionPrizeModel per paid place: the jackpot, then the prize pool's 50/30/20 split. */
    private JsonArray prizes(JsonObject c) {
        JsonArray out = new JsonArray();
        out.add(prize(MEGA, c.get("jackpot").getAsLong()));
        long pool = c.get("prize_pool").getAsLong();
        for (int percent : new int[]{50, 30, 20}) out.add(prize(SLOT, pool * percent / 100));
        return out;
    }

    private static JsonObject prize(int type, long amount) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("prize", amount);
        return o;
    }

    /** The entry's odds: the product of its bets' odds (and of its won bets only, for the winning odds). */
    private static double maxCoeff(JsonObject p) {
        double product = 1;
        for (JsonElement b : p.getAsJsonArray("bets")) product *= b.getAsJsonObject().get("coeff").getAsDouble();
        return Math.round(product * 100) / 100.0;
    }

    private static double coeff(JsonObject p) {
        double product = 1;
        for (JsonElement b : p.getAsJsonArray("bets")) {
            JsonObject bet = b.getAsJsonObject();
            if ("WON".equals(bet.get("state").getAsString())) product *= bet.get("coeff").getAsDouble();
        }
        return Math.round(product * 100) / 100.0;
    }

    // ---- shapes ------------------------------------------------------------------------------

    private JsonObject person(JsonObject u) {
        JsonObject out = new JsonObject();
        out.add("name", u.get("name"));
        out.addProperty("photo_url", photo(u, "photo_url"));
        JsonObject c = u.has("country_id") ? state.countries.get(u.get("country_id").getAsInt()) : null;
        if (c != null) {
            JsonObject country = c.deepCopy();
            country.addProperty("photo", photo(c, "photo"));
            out.add("country", country);
        }
        return out;
    }

    private String photo(JsonObject o, String key) {
        String p = StubState.str(o, key);
        return p == null || p.contains("://") ? p : server.url() + p;
    }

}
