/*
 * Stand-in for the game's backend: the routes of the private leagues area (see Endpoints), the
 * AnalyticsApi "analytics/private-club*" paths, plus the user search and the private message that
 * the league invite uses. Templates, their rounds over the seed's matches, picks and clubs come
 * from privateleagues.json; clubs, members, join requests and picks then change in memory.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * A club is built on a template (its rounds and matches); a member's picks belong to the template,
 * so they count in every club of that template the member is in. A won pick earns twice its odds
 * in points (rounded). A BETCOIN club takes its entry fee from each member who creates or joins
 * it into its bank, and pays the bank out 50/30/20 to the top three of the season.
 */
final class PrivateLeaguesEndpoints {
    static final String SEED = "/privateleagues.json";

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int[] PAYOUT_SHARES = {50, 30, 20};

    private final StubServer server;
    private final StubState state;
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    private final Map<String, JsonObject> clubs = new LinkedHashMap<>();
    private final List<JsonObject> picks = new ArrayList<>();
    private final Random random = new Random();
    private int nextPickId = 1;
    private int nextClubId = 1;
    private int nextMessageId = 1;

    private PrivateLeaguesEndpoints(StubServer server, StubState state, JsonObject seed) {
        this.server = server;
        this.state = state;
        long now = StubState.nowSeconds();
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            for (JsonElement r : t.getAsJsonArray("rounds")) {
                JsonObject round = r.getAsJsonObject();
                round.addProperty("id", t.get("id").getAsString() + "-r" + round.get("index").getAsInt());
                round.addProperty("starts", now + 60L * round.remove("start_in_minutes").getAsLong());
                round.addProperty("ends", now + 60L * round.remove("end_in_minutes").getAsLong());
            }
            templates.put(t.get("id").getAsString(), t);
        }
        for (JsonElement e : seed.getAsJsonArray("picks")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject pick = newPick(p.get("user_id").getAsInt(), p.get("template").getAsString() + "-r" + p.get("round").getAsInt(),
                    p.get("match_id").getAsLong(), p.get("group_id").getAsLong(), p.get("group_name").getAsString(),
                    p.get("bet_type_id").getAsLong(), 0, p.get("bet_name").getAsString(), p.get("odds").getAsDouble(), 0);
            pick.addProperty("result", p.get("result").getAsString());
            picks.add(pick);
        }
        for (JsonElement e : seed.getAsJsonArray("clubs")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            long created = now + 60L * c.remove("created_in_minutes").getAsLong();
            c.addProperty("created", created);
            c.addProperty("status", "ACTIVE");
            JsonArray members = new JsonArray();
            for (JsonElement id : c.remove("members").getAsJsonArray()) members.add(member(id.getAsInt(), created));
            c.add("members", members);
            long fee = c.has("entryFeeBetcoins") ? c.get("entryFeeBetcoins").getAsLong() : 0;
            c.addProperty("bank", "BETCOIN".equals(StubState.str(c, "rewardMode")) ? fee * members.size() : 0);
            JsonArray requests = new JsonArray();
            if (c.has("join_requests")) for (JsonElement jr : c.remove("join_requests").getAsJsonArray()) {
                JsonObject req = jr.getAsJsonObject();
                req.addProperty("status", "PENDING");
                req.addProperty("created", now + 60L * req.remove("created_in_minutes").getAsLong());
                requests.add(req);
            }
            c.add("requests", requests);
            clubs.put(c.get("id").getAsString(), c);
            nextClubId++;
        }
    }

    static void register(StubServer server, StubState state) {
        PrivateLeaguesEndpoints e = new PrivateLeaguesEndpoints(server, state, loadSeed());
        // Each handler reads or changes the shared state under its lock.
        server.route("GET", "analytics/private-club-templates", r -> e.locked(() -> e.templatesPage(r)));
        server.route("GET", "analytics/me/private-clubs", r -> e.locked(() -> e.myClubs(r.user())));
        server.route("POST", "analytics/private-clubs", r -> e.locked(() -> e.create(r.user(), r.json().getAsJsonObject())));
        server.route("POST", "analytics/private-clubs/join", r -> e.locked(() -> e.join(r.user(), r.json().getAsJsonObject())));
        server.route("GET", "analytics/private-clubs/{clubId}", r -> e.locked(() -> e.clubJson(e.memberClub(r), r.user())));
        server.route("PATCH", "analytics/private-clubs/{clubId}", r -> e.locked(() -> e.patch(r)));
        server.route("POST", "analytics/private-clubs/{clubId}/dismiss", r -> e.locked(() -> e.dismiss(r)));
        server.route("GET", "analytics/private-clubs/{clubId}/rounds", r -> e.locked(() -> e.rounds(e.memberClub(r), r.user())));
        server.route("GET", "analytics/private-clubs/{clubId}/rounds/current/matches", r -> e.locked(() -> e.currentMatches(e.memberClub(r), r.user())));
        server.route("GET", "analytics/private-clubs/{clubId}/leaderboard", r -> e.locked(() -> e.leaderboard(e.memberClub(r), r.query("roundId"))));
        server.route("GET", "analytics/private-clubs/{clubId}/payouts", r -> e.locked(() -> e.payouts(e.memberClub(r))));
        server.route("POST", "analytics/private-clubs/{clubId}/picks", r -> e.locked(() -> e.placePicks(r)));
        server.route("GET", "analytics/private-clubs/{clubId}/rounds/{roundId}/matches/{matchId}/grabbed-bets", r -> e.locked(() -> e.grabbedBets(r)));
        server.route("GET", "analytics/private-clubs/{clubId}/rounds/{roundId}/matches/{matchId}/placed-bets", r -> e.locked(() -> e.placedBets(r)));
        server.route("GET", "analytics/private-clubs/{clubId}/rounds/{roundId}/members/{memberUserId}/picks", r -> e.locked(() -> e.memberRoundPicks(r)));
        server.route("GET", "analytics/private-clubs/{clubId}/members/{memberUserId}/season-summary", r -> e.locked(() -> e.seasonSummary(r)));
        server.route("GET", "analytics/private-clubs/{clubId}/join-requests", r -> e.locked(() -> e.joinRequests(r)));
        server.route("POST", "analytics/private-clubs/{clubId}/join-requests/{requestId}/approve", r -> e.locked(() -> e.decide(r, true)));
        server.route("POST", "analytics/private-clubs/{clubId}/join-requests/{requestId}/reject", r -> e.locked(() -> e.decide(r, false)));
        // The invite: users found by name (V7UserSearchResponse) and the direct message (MessageModel).
        server.route("GET", "api/v7/search/users", r -> e.locked(() -> e.searchUsers(r)));
        server.route("POST", "messaging/private/{correspondentId}/messages", r -> e.locked(() -> e.sendMessage(r)));
    }

    private interface Body {
        Object get();
    }

    private Object locked(Body body) {
        synchronized (state) {
            return body.get();
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = PrivateLeaguesEndpoints.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException(SEED + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- clubs -----------------------------------------------------------------------------

    /** PrivateClubTemplatesPageDto */
    private JsonObject templatesPage(StubServer.Req r) {
        r.user();
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 20);
        JsonArray items = new JsonArray();
        List<JsonObject> all = new ArrayList<>(templates.values());
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            JsonObject t = all.get(i);
            JsonObject out = new JsonObject();
            out.add("id", t.get("id"));
            out.add("title", t.get("title"));
            out.add("maxPicksPerMatch", t.get("maxPicksPerMatch"));
            items.add(out);
        }
        JsonObject page = new JsonObject();
        page.add("items", items);
        page.addProperty("offset", offset);
        page.addProperty("limit", limit);
        page.addProperty("totalItems", all.size());
        return page;
    }

    /** The user's active clubs, newest first. */
    private JsonArray myClubs(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : clubs.values()) {
            if (isActive(c) && isMember(c, id(user))) mine.add(c);
        }
        mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("created").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : mine) out.add(clubJson(c, user));
        return out;
    }

    private JsonObject create(JsonObject user, JsonObject body) {
        JsonObject template = templates.get(StubState.str(body, "templateId"));
        if (template == null) throw new StubServer.HttpError(400, "unknown template");
        String name = StubState.str(body, "name");
        if (name == null || name.isBlank()) throw new StubServer.HttpError(400, "name is required");
        String mode = body.has("rewardMode") ? StubState.str(body, "rewardMode") : "SOCIAL";
        if (!"SOCIAL".equals(mode) && !"BETCOIN".equals(mode)) throw new StubServer.HttpError(400, "unknown reward mode");
        long fee = 0;
        if ("BETCOIN".equals(mode)) {
            fee = body.has("entryFeeBetcoins") && !body.get("entryFeeBetcoins").isJsonNull() ? body.get("entryFeeBetcoins").getAsLong() : 0;
            if (fee <= 0) throw new StubServer.HttpError(400, "a betcoin league needs an entry fee");
            pay(user, fee);
        }
        long now = StubState.nowSeconds();
        JsonObject c = new JsonObject();
        String clubId;
        do {
            clubId = "club-" + nextClubId++;
        } while (clubs.containsKey(clubId));
        c.addProperty("id", clubId);
        c.addProperty("name", name.trim());
        if (body.has("avatar")) c.add("avatar", body.get("avatar"));
        c.add("templateId", template.get("id"));
        c.addProperty("owner", id(user));
        c.addProperty("inviteToken", newInviteToken());
        if (body.has("rulesText")) c.add("rulesText", body.get("rulesText"));
        c.addProperty("acceptsJoinRequests", !body.has("acceptsJoinRequests") || body.get("acceptsJoinRequests").getAsBoolean());
        c.addProperty("rewardMode", mode);
        if (fee > 0) c.addProperty("entryFeeBetcoins", fee);
        c.addProperty("bank", fee);
        c.addProperty("created", now);
        c.addProperty("status", "ACTIVE");
        JsonArray members = new JsonArray();
        members.add(member(id(user), now));
        c.add("members", members);
        c.add("requests", new JsonArray());
        clubs.put(clubId, c);
        return clubJson(c, user);
    }

    /**
     * An invite code makes the user a member of the club it belongs to; a club that takes no join
     * requests refuses, and a BETCOIN club takes its entry fee.
     */
    private JsonObject join(JsonObject user, JsonObject body) {
        String token = StubState.str(body, "inviteToken");
        String code = token == null ? "" : token.trim().toUpperCase(Locale.ROOT);
        JsonObject club = null;
        for (JsonObject c : clubs.values()) {
            if (isActive(c) && code.equals(StubState.str(c, "inviteToken"))) club = c;
        }
        if (club == null) throw new StubServer.HttpError(404, "unknown invite code");
        if (isMember(club, id(user))) return clubJson(club, user);
        if (!club.get("acceptsJoinRequests").getAsBoolean()) throw new StubServer.HttpError(403, "the league takes no new members");
        long fee = club.has("entryFeeBetcoins") ? club.get("entryFeeBetcoins").getAsLong() : 0;
        if ("BETCOIN".equals(StubState.str(club, "rewardMode")) && fee > 0) {
            pay(user, fee);
            club.addProperty("bank", club.get("bank").getAsLong() + fee);
        }
        club.getAsJsonArray("members").add(member(id(user), StubState.nowSeconds()));
        return clubJson(club, user);
    }

    private JsonObject patch(StubServer.Req r) {
        JsonObject club = adminClub(r);
        JsonObject body = r.json().getAsJsonObject();
        if (body.has("name") && !body.get("name").isJsonNull()) {
            String name = body.get("name").getAsString().trim();
            if (name.isEmpty()) throw new StubServer.HttpError(400, "name is required");
            club.addProperty("name", name);
        }
        if (body.has("rulesText") && !body.get("rulesText").isJsonNull()) club.add("rulesText", body.get("rulesText"));
        if (body.has("acceptsJoinRequests") && !body.get("acceptsJoinRequests").isJsonNull()) {
            club.add("acceptsJoinRequests", body.get("acceptsJoinRequests"));
        }
        if (body.has("regenerateInviteToken") && !body.get("regenerateInviteToken").isJsonNull()
                && body.get("regenerateInviteToken").getAsBoolean()) {
            club.addProperty("inviteToken", newInviteToken());
        }
        return clubJson(club, r.user());
    }

    private JsonObject dismiss(StubServer.Req r) {
        JsonObject club = adminClub(r);
        club.addProperty("status", "DISMISSED");
        return new JsonObject();
    }

    /** PrivateClubDto as the user sees it: the invite code only for its admin. */
    private JsonObject clubJson(JsonObject c, JsonObject user) {
        boolean admin = id(user) == c.get("owner").getAsInt();
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("name", c.get("name"));
        if (c.has("avatar")) out.add("avatar", c.get("avatar"));
        out.add("templateId", c.get("templateId"));
        out.add("createdBy", c.get("owner"));
        out.add("ownerUser", userInfo(c.get("owner").getAsInt()));
        if (isMember(c, id(user))) out.addProperty("role", admin ? "ADMIN" : "MEMBER");
        if (admin) out.add("inviteToken", c.get("inviteToken"));
        if (c.has("rulesText")) out.add("rulesText", c.get("rulesText"));
        out.add("acceptsJoinRequests", c.get("acceptsJoinRequests"));
        out.add("status", c.get("status"));
        out.addProperty("membersCount", c.getAsJsonArray("members").size());
        out.addProperty("placedBetsCount", memberPicks(c, null).size());
        out.add("rewardMode", c.get("rewardMode"));
        if (c.has("entryFeeBetcoins")) out.add("entryFeeBetcoins", c.get("entryFeeBetcoins"));
        out.add("bankBetcoins", c.get("bank"));
        out.addProperty("createdAt", Listings.iso(c.get("created").getAsLong()));
        return out;
    }

    // ---- rounds and leaderboard ------------------------------------------------------------

    /** PrivateClubRoundSummaryDto list of the club's template. */
    private JsonArray rounds(JsonObject club, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : template(club).getAsJsonArray("rounds")) {
            JsonObject round = e.getAsJsonObject();
            String roundId = round.get("id").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", roundId);
            o.add("index", round.get("index"));
            o.add("status", round.get("status"));
            o.addProperty("startsAt", Listings.iso(round.get("starts").getAsLong()));
            o.addProperty("endsAt", Listings.iso(round.get("ends").getAsLong()));
            if ("SETTLED".equals(StubState.str(round, "status"))) {
                o.addProperty("settledAt", Listings.iso(round.get("ends").getAsLong()));
                JsonArray board = leaderboard(club, roundId).getAsJsonArray("items");
                if (board.size() > 0 && board.get(0).getAsJsonObject().get("currentRoundPoints").getAsDouble() > 0) {
                    o.add("winnerUser", board.get(0).getAsJsonObject().get("user"));
                }
            }
            o.addProperty("playersCount", club.getAsJsonArray("members").size());
            o.addProperty("matchesCount", round.getAsJsonArray("matches").size());
            o.addProperty("placedBetsCount", memberPicks(club, roundId).size());
            int won = 0;
            int total = 0;
            for (JsonObject p : picksOf(id(user), roundId)) {
                total++;
                if ("WON".equals(StubState.str(p, "result"))) won++;
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("picksWon", won);
            stats.addProperty("totalPicks", total);
            o.add("currentUserStats", stats);
            out.add(o);
        }
        return out;
    }

    /** The playable round's matches (PrivateClubCurrentRoundMatchDto) with the user's pick counts. */
    private JsonArray currentMatches(JsonObject club, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject round = playableRound(template(club));
        if (round == null) return out;
        int max = template(club).get("maxPicksPerMatch").getAsInt();
        for (JsonElement m : round.getAsJsonArray("matches")) {
            JsonObject match = state.matches.get(m.getAsInt());
            if (match == null) continue;
            int placed = 0;
            for (JsonObject p : picksOf(id(user), round.get("id").getAsString())) {
                if (p.get("match_id").getAsLong() == m.getAsLong()) placed++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("matchId", m.getAsLong());
            o.addProperty("settlementStatus", match.get("state").getAsInt() == 2 ? "SETTLED" : "PENDING");
            o.addProperty("placedBetsCount", placed);
            o.addProperty("maxbetsAllowedCount", max);
            o.add("match_info", matchInfo(match));
            out.add(o);
        }
        return out;
    }

    /**
     * PrivateClubLeaderboardResponseDto: with a roundId the members rank by that round's points
     * (the previous round's beside them), else by the season's.
     */
    private JsonObject leaderboard(JsonObject club, String roundId) {
        JsonObject template = template(club);
        JsonObject round = roundId == null ? playableRound(template) : round(template, roundId);
        if (roundId != null && round == null) throw new StubServer.HttpError(404, "no round " + roundId);
        JsonObject prev = round == null ? null : roundByIndex(template, round.get("index").getAsInt() - 1);
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : club.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            int userId = m.get("userId").getAsInt();
            JsonObject o = new JsonObject();
            o.add("user", userInfo(userId));
            o.addProperty("role", userId == club.get("owner").getAsInt() ? "ADMIN" : "MEMBER");
            o.addProperty("joinedAt", Listings.iso(m.get("joined").getAsLong()));
            int[] current = score(userId, template, round == null ? "" : round.get("id").getAsString());
            int[] previous = score(userId, template, prev == null ? "" : prev.get("id").getAsString());
            int[] total = score(userId, template, null);
            o.addProperty("currentRoundPoints", current[0]);
            o.addProperty("currentRoundCorrectPicks", current[1]);
            o.addProperty("currentRoundTotalPicks", current[2]);
            o.addProperty("prevRoundPoints", previous[0]);
            o.addProperty("prevRoundCorrectPicks", previous[1]);
            o.addProperty("prevRoundTotalPicks", previous[2]);
            o.addProperty("totalPoints", total[0]);
            o.addProperty("totalCorrectPicks", total[1]);
            o.addProperty("totalPicks", total[2]);
            entries.add(o);
        }
        String key = roundId == null ? "totalPoints" : "currentRoundPoints";
        entries.sort(Comparator.comparingDouble((JsonObject o) -> -o.get(key).getAsDouble())
                .thenComparing(o -> o.get("joinedAt").getAsString()));
        JsonArray items = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).addProperty("rank", i + 1);
            items.add(entries.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** PrivateClubPayoutDto list: a BETCOIN club's bank split among the season's top three. */
    private JsonArray payouts(JsonObject club) {
        JsonArray out = new JsonArray();
        if (!"BETCOIN".equals(StubState.str(club, "rewardMode"))) return out;
        long bank = club.get("bank").getAsLong();
        JsonArray board = leaderboard(club, null).getAsJsonArray("items");
        for (int i = 0; i < Math.min(PAYOUT_SHARES.length, board.size()); i++) {
            JsonObject entry = board.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("userId", entry.getAsJsonObject("user").get("id"));
            o.add("user", entry.get("user"));
            o.addProperty("rank", i + 1);
            o.addProperty("sharePercent", PAYOUT_SHARES[i]);
            o.addProperty("amountBetcoins", bank * PAYOUT_SHARES[i] / 100);
            out.add(o);
        }
        return out;
    }

    /** PrivateClubMemberRoundPicksResponseDto */
    private JsonObject memberRoundPicks(StubServer.Req r) {
        JsonObject club = memberClub(r);
        JsonObject round = round(template(club), r.path("roundId"));
        if (round == null) throw new StubServer.HttpError(404, "no round " + r.path("roundId"));
        int memberId = clubMember(club, r);
        JsonArray items = new JsonArray();
        int points = 0;
        for (JsonElement m : round.getAsJsonArray("matches")) {
            JsonObject match = state.matches.get(m.getAsInt());
            if (match == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("matchId", m.getAsLong());
            o.addProperty("settlementStatus", match.get("state").getAsInt() == 2 ? "SETTLED" : "PENDING");
            o.addProperty("homeTeamName", teamName(match, "home_team_id"));
            o.addProperty("awayTeamName", teamName(match, "away_team_id"));
            o.addProperty("matchDate", Listings.iso(match.get("date").getAsLong()));
            o.add("matchState", match.get("state"));
            o.add("scoreHome", match.get("home_score"));
            o.add("scoreAway", match.get("away_score"));
            JsonArray list = new JsonArray();
            for (JsonObject p : picksOf(memberId, round.get("id").getAsString())) {
                if (p.get("match_id").getAsLong() != m.getAsLong()) continue;
                list.add(placedBet(p));
                points += received(p);
            }
            o.add("picks", list);
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("roundId", round.get("id"));
        out.add("roundIndex", round.get("index"));
        out.add("roundStatus", round.get("status"));
        out.addProperty("memberUserId", memberId);
        out.addProperty("totalPointsReceived", points);
        out.add("items", items);
        return out;
    }

    /** PrivateClubMemberSeasonSummaryDto */
    private JsonObject seasonSummary(StubServer.Req r) {
        JsonObject club = memberClub(r);
        int memberId = clubMember(club, r);
        JsonObject template = template(club);
        JsonArray rounds = new JsonArray();
        for (JsonElement e : template.getAsJsonArray("rounds")) {
            JsonObject round = e.getAsJsonObject();
            int[] s = score(memberId, template, round.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.add("roundId", round.get("id"));
            o.add("roundIndex", round.get("index"));
            o.add("roundStatus", round.get("status"));
            o.addProperty("points", s[0]);
            o.addProperty("correctPicks", s[1]);
            rounds.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("memberUserId", memberId);
        out.addProperty("totalPoints", score(memberId, template, null)[0]);
        out.add("rounds", rounds);
        return out;
    }

    // ---- picks -----------------------------------------------------------------------------

    /** PrivateClubGrabbedBetsResponseDto: the match's bet groups, one section. */
    private JsonObject grabbedBets(StubServer.Req r) {
        JsonObject club = memberClub(r);
        JsonObject match = roundMatch(club, r.path("roundId"), r.path("matchId"));
        JsonArray groups = new JsonArray();
        for (JsonElement g : match.getAsJsonArray("bet_groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("id", group.get("id"));
            info.add("name", group.get("name"));
            info.addProperty("user_available", true);
            info.addProperty("displayColumns", Math.max(2, group.getAsJsonArray("bets").size()));
            JsonArray bets = new JsonArray();
            for (JsonElement b : group.getAsJsonArray("bets")) {
                JsonObject bet = b.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("grabbed_bet_id", bet.get("grabbed_bet_id"));
                o.add("grabbed_coeficient", bet.get("grabbed_coeficient"));
                o.add("bet_type_id", bet.get("bet_type_id"));
                o.addProperty("bet_type_param", param(bet));
                o.add("bet_type_group_id", group.get("id"));
                o.add("is_available", bet.get("is_available"));
                o.add("bet_name", bet.get("bet_name"));
                o.addProperty("score_points", points(bet.get("grabbed_coeficient").getAsDouble()));
                bets.add(o);
            }
            JsonObject section = new JsonObject();
            section.add("group", info);
            section.add("bets", bets);
            groups.add(section);
        }
        JsonObject variety = new JsonObject();
        variety.addProperty("id", 1);
        variety.addProperty("bets_game_type", "Main");
        JsonObject section = new JsonObject();
        section.add("variety", variety);
        section.add("groups", groups);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject out = new JsonObject();
        out.add("sections", sections);
        return out;
    }

    /** PrivateClubPlacedBetsResponseDto: the user's picks on the match in that round. */
    private JsonObject placedBets(StubServer.Req r) {
        JsonObject club = memberClub(r);
        JsonObject match = roundMatch(club, r.path("roundId"), r.path("matchId"));
        JsonArray list = new JsonArray();
        for (JsonObject p : picksOf(id(r.user()), r.path("roundId"))) {
            if (p.get("match_id").getAsLong() == match.get("id").getAsLong()) list.add(placedBet(p));
        }
        JsonObject out = new JsonObject();
        out.add("sport_match", matchInfo(match));
        out.add("placed_bets", list);
        return out;
    }

    /**
     * Places picks on one match of an open round before the match starts: one per bet group, no
     * more than the template allows per match. Answers the placed picks.
     */
    private JsonArray placePicks(StubServer.Req r) {
        JsonObject club = memberClub(r);
        JsonObject user = r.user();
        JsonObject body = r.json().getAsJsonObject();
        String roundId = StubState.str(body, "roundId");
        JsonObject template = template(club);
        JsonObject round = round(template, roundId);
        if (round == null) throw new StubServer.HttpError(404, "no round " + roundId);
        if (!"OPEN".equals(StubState.str(round, "status"))) throw new StubServer.HttpError(409, "the round is not open");
        JsonObject match = roundMatch(club, roundId, String.valueOf(body.get("matchId").getAsLong()));
        if (match.get("state").getAsInt() != 0 || match.get("date").getAsLong() <= StubState.nowSeconds()) {
            throw new StubServer.HttpError(409, "the match has started");
        }
        List<JsonObject> existing = new ArrayList<>();
        for (JsonObject p : picksOf(id(user), roundId)) {
            if (p.get("match_id").getAsLong() == match.get("id").getAsLong()) existing.add(p);
        }
        JsonArray ids = body.has("grabbedBetIds") ? body.getAsJsonArray("grabbedBetIds") : new JsonArray();
        if (ids.size() == 0) throw new StubServer.HttpError(400, "no picks");
        if (existing.size() + ids.size() > template.get("maxPicksPerMatch").getAsInt()) {
            throw new StubServer.HttpError(409, "too many picks for the match");
        }
        List<Long> groupsTaken = new ArrayList<>();
        for (JsonObject p : existing) groupsTaken.add(p.get("group_id").getAsLong());
        List<JsonObject> placed = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject group = null;
            JsonObject bet = null;
            for (JsonElement g : match.getAsJsonArray("bet_groups")) {
                for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bets")) {
                    if (b.getAsJsonObject().get("grabbed_bet_id").getAsLong() == id.getAsLong()) {
                        group = g.getAsJsonObject();
                        bet = b.getAsJsonObject();
                    }
                }
            }
            if (bet == null || !bet.get("is_available").getAsBoolean()) throw new StubServer.HttpError(400, "unknown bet " + id);
            long groupId = group.get("id").getAsLong();
            if (groupsTaken.contains(groupId)) throw new StubServer.HttpError(409, "one pick per bet group");
            groupsTaken.add(groupId);
            placed.add(newPick(id(user), roundId, match.get("id").getAsLong(), groupId, group.get("name").getAsString(),
                    bet.get("bet_type_id").getAsLong(), param(bet), bet.get("bet_name").getAsString(),
                    bet.get("grabbed_coeficient").getAsDouble(), id.getAsLong()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : placed) {
            picks.add(p);
            out.add(placedBet(p));
        }
        return out;
    }

    private JsonObject newPick(int userId, String roundId, long matchId, long groupId, String groupName,
                               long betTypeId, double param, String betName, double odds, long grabbedBetId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextPickId++);
        p.addProperty("user_id", userId);
        p.addProperty("round_id", roundId);
        p.addProperty("match_id", matchId);
        p.addProperty("group_id", groupId);
        p.addProperty("group_name", groupName);
        p.addProperty("bet_type_id", betTypeId);
        p.addProperty("bet_type_param", param);
        p.addProperty("bet_name", betName);
        p.addProperty("odds", odds);
        p.addProperty("grabbed_bet_id", grabbedBetId);
        p.addProperty("result", "PENDING");
        p.addProperty("created", StubState.nowSeconds());
        return p;
    }

    /** PrivateClubPlacedBetDto */
    private JsonObject placedBet(JsonObject p) {
        int userId = p.get("user_id").getAsInt();
        String templateId = p.get("round_id").getAsString().replaceAll("-r\\d+$", "");
        JsonArray clubIds = new JsonArray();
        for (JsonObject c : clubs.values()) {
            if (templateId.equals(StubState.str(c, "templateId")) && isMember(c, userId)) clubIds.add(c.get("id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("privateClubTemplateUserBetId", templateId + "-u" + userId + "-" + p.get("id").getAsInt());
        o.add("privateClubIds", clubIds);
        o.addProperty("userId", userId);
        o.add("roundId", p.get("round_id"));
        o.add("matchId", p.get("match_id"));
        o.add("placedBetId", p.get("id"));
        o.addProperty("externalId", "pick-" + p.get("id").getAsInt());
        o.add("betTypeId", p.get("bet_type_id"));
        o.add("betTypeParam", p.get("bet_type_param"));
        o.add("betTypeGroupId", p.get("group_id"));
        o.add("betName", p.get("bet_name"));
        o.add("betGroupName", p.get("group_name"));
        o.add("oddsSnapshot", p.get("odds"));
        o.addProperty("scorePoints", points(p.get("odds").getAsDouble()));
        o.addProperty("scorePointsReceived", received(p));
        o.add("resultState", p.get("result"));
        o.addProperty("createdAt", Listings.iso(p.get("created").getAsLong()));
        return o;
    }

    // ---- join requests ---------------------------------------------------------------------

    /** PrivateClubJoinRequestsPageDto of the pending requests; for the club's admin. */
    private JsonObject joinRequests(StubServer.Req r) {
        JsonObject club = adminClub(r);
        JsonArray items = new JsonArray();
        for (JsonElement e : club.getAsJsonArray("requests")) {
            JsonObject req = e.getAsJsonObject();
            if ("PENDING".equals(StubState.str(req, "status"))) items.add(joinRequest(club, req));
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("offset", 0);
        out.addProperty("limit", 20);
        out.addProperty("totalItems", items.size());
        return out;
    }

    /** An approved request makes its user a member; each request is decided once. */
    private JsonObject decide(StubServer.Req r, boolean approve) {
        JsonObject club = adminClub(r);
        JsonObject req = null;
        for (JsonElement e : club.getAsJsonArray("requests")) {
            if (r.path("requestId").equals(StubState.str(e.getAsJsonObject(), "id"))) req = e.getAsJsonObject();
        }
        if (req == null) throw new StubServer.HttpError(404, "no join request " + r.path("requestId"));
        if (!"PENDING".equals(StubState.str(req, "status"))) throw new StubServer.HttpError(409, "the request is already decided");
        long now = StubState.nowSeconds();
        req.addProperty("status", approve ? "APPROVED" : "REJECTED");
        req.addProperty("decided", now);
        int userId = req.get("userId").getAsInt();
        if (approve && !isMember(club, userId)) club.getAsJsonArray("members").add(member(userId, now));
        return joinRequest(club, req);
    }

    /** PrivateClubJoinRequestDto */
    private JsonObject joinRequest(JsonObject club, JsonObject req) {
        JsonObject o = new JsonObject();
        o.add("id", req.get("id"));
        o.add("clubId", club.get("id"));
        o.add("userId", req.get("userId"));
        o.add("user", userInfo(req.get("userId").getAsInt()));
        o.add("status", req.get("status"));
        o.addProperty("createdAt", Listings.iso(req.get("created").getAsLong()));
        if (req.has("decided")) o.addProperty("decidedAt", Listings.iso(req.get("decided").getAsLong()));
        return o;
    }

    // ---- the invite ------------------------------------------------------------------------

    /** V7UserSearchResponse: users whose name holds the term, without case. */
    private JsonObject searchUsers(StubServer.Req r) {
        r.user();
        String term = r.query("term") == null ? "" : r.query("term").trim().toLowerCase(Locale.ROOT);
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 30);
        List<JsonObject> found = new ArrayList<>();
        if (!term.isEmpty()) for (JsonObject u : state.users.values()) {
            String name = StubState.str(u, "name");
            if (name != null && name.toLowerCase(Locale.ROOT).contains(term)) found.add(u);
        }
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            JsonObject u = found.get(i);
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("name", u.get("name"));
            o.addProperty("photo_url", photo(u));
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** MessageModel: the message is kept in the receiver's "private_messages". */
    private JsonObject sendMessage(StubServer.Req r) {
        JsonObject sender = r.user();
        JsonObject receiver = state.user(r.pathInt("correspondentId"));
        if (receiver == null) throw new StubServer.HttpError(404, "no user " + r.path("correspondentId"));
        String text = r.query("message");
        if (text == null || text.isBlank()) throw new StubServer.HttpError(400, "empty message");
        JsonObject stored = new JsonObject();
        stored.addProperty("id", nextMessageId++);
        stored.add("from", sender.get("id"));
        stored.addProperty("message", text);
        stored.addProperty("send_date", Listings.iso(StubState.nowSeconds()));
        if (!receiver.has("private_messages")) receiver.add("private_messages", new JsonArray());
        receiver.getAsJsonArray("private_messages").add(stored);
        JsonObject from = new JsonObject();
        from.add("id", sender.get("id"));
        from.add("name", sender.get("name"));
        from.addProperty("avatar_url", photo(sender));
        JsonObject out = new JsonObject();
        out.add("id", stored.get("id"));
        out.addProperty("message", text);
        out.add("user", from);
        out.add("send_date", stored.get("send_date"));
        return out;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The club of the path when the caller is a member of it (404 unknown, 403 not a member). */
    private JsonObject memberClub(StubServer.Req r) {
        JsonObject club = clubs.get(r.path("clubId"));
        if (club == null || !isActive(club)) throw new StubServer.HttpError(404, "no league " + r.path("clubId"));
        if (!isMember(club, id(r.user()))) throw new StubServer.HttpError(403, "not a member of the league");
        return club;
    }

    private JsonObject adminClub(StubServer.Req r) {
        JsonObject club = memberClub(r);
        if (club.get("owner").getAsInt() != id(r.user())) throw new StubServer.HttpError(403, "only the league's admin may do that");
        return club;
    }

    private int clubMember(JsonObject club, StubServer.Req r) {
        int memberId = r.pathInt("memberUserId");
        if (!isMember(club, memberId)) throw new StubServer.HttpError(404, "no member " + memberId);
        return memberId;
    }

    /** A match of the round (404 when the round or the match is not the club's). */
    private JsonObject roundMatch(JsonObject club, String roundId, String matchId) {
        JsonObject round = round(template(club), roundId);
        if (round == null) throw new StubServer.HttpError(404, "no round " + roundId);
        for (JsonElement m : round.getAsJsonArray("matches")) {
            if (m.getAsString().equals(matchId)) {
                JsonObject match = state.matches.get(m.getAsInt());
                if (match != null) return match;
            }
        }
        throw new StubServer.HttpError(404, "no match " + matchId + " in round " + roundId);
    }

    private JsonObject template(JsonObject club) {
        return templates.get(club.get("templateId").getAsString());
    }

    private static JsonObject round(JsonObject template, String roundId) {
        for (JsonElement e : template.getAsJsonArray("rounds")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(roundId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject roundByIndex(JsonObject template, int index) {
        for (JsonElement e : template.getAsJsonArray("rounds")) {
            if (e.getAsJsonObject().get("index").getAsInt() == index) return e.getAsJsonObject();
        }
        return null;
    }

    /** The OPEN round, else the SCHEDULED one that starts first. */
    private static JsonObject playableRound(JsonObject template) {
        JsonObject scheduled = null;
        for (JsonElement e : template.getAsJsonArray("rounds")) {
            JsonObject round = e.getAsJsonObject();
            String status = StubState.str(round, "status");
            if ("OPEN".equals(status)) return round;
            if ("SCHEDULED".equals(status) && (scheduled == null || round.get("starts").getAsLong() < scheduled.get("starts").getAsLong())) {
                scheduled = round;
            }
        }
        return scheduled;
    }

    /** Points, won picks and picks of the user in one round, or in the whole template for null. */
    private int[] score(int userId, JsonObject template, String roundId) {
        String prefix = template.get("id").getAsString() + "-r";
        int[] out = new int[3];
        for (JsonObject p : picks) {
            String pr = p.get("round_id").getAsString();
            if (p.get("user_id").getAsInt() != userId) continue;
            if (roundId == null ? !pr.startsWith(prefix) : !pr.equals(roundId)) continue;
            out[0] += received(p);
            if ("WON".equals(StubState.str(p, "result"))) out[1]++;
            out[2]++;
        }
        return out;
    }

    private List<JsonObject> picksOf(int userId, String roundId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : picks) {
            if (p.get("user_id").getAsInt() == userId && p.get("round_id").getAsString().equals(roundId)) out.add(p);
        }
        return out;
    }

    /** The members' picks in the round, or in the club's template for null. */
    private List<JsonObject> memberPicks(JsonObject club, String roundId) {
        String prefix = club.get("templateId").getAsString() + "-r";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : picks) {
            String pr = p.get("round_id").getAsString();
            if (!isMember(club, p.get("user_id").getAsInt())) continue;
            if (roundId == null ? pr.startsWith(prefix) : pr.equals(roundId)) out.add(p);
        }
        return out;
    }

    private static int points(double odds) {
        return (int) Math.round(odds * 2);
    }

    private static int received(JsonObject pick) {
        return "WON".equals(StubState.str(pick, "result")) ? points(pick.get("odds").getAsDouble()) : 0;
    }

    private static double param(JsonObject bet) {
        return bet.has("bet_type_param") ? bet.get("bet_type_param").getAsDouble() : 0;
    }

    /** PrivateClubMatchInfoDto */
    private JsonObject matchInfo(JsonObject match) {
        JsonObject o = new JsonObject();
        o.add("id", match.get("id"));
        o.add("matchState", match.get("state"));
        JsonObject sport = new JsonObject();
        sport.add("id", state.leagues.get(match.get("league_id").getAsInt()).get("sport_id"));
        o.add("sport", sport);
        o.addProperty("date", Listings.iso(match.get("date").getAsLong()));
        JsonObject home = new JsonObject();
        home.addProperty("name", teamName(match, "home_team_id"));
        o.add("home_team", home);
        JsonObject away = new JsonObject();
        away.addProperty("name", teamName(match, "away_team_id"));
        o.add("away_team", away);
        o.add("score_home", match.get("home_score"));
        o.add("score_away", match.get("away_score"));
        return o;
    }

    private String teamName(JsonObject match, String key) {
        JsonObject team = state.teams.get(match.get(key).getAsInt());
        return team == null ? null : StubState.str(team, "name");
    }

    /** PrivateClubUserInfoDto */
    private JsonObject userInfo(int userId) {
        JsonObject u = state.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        if (u != null) {
            o.add("name", u.get("name"));
            o.addProperty("photoUrl", photo(u));
        }
        return o;
    }

    private String photo(JsonObject u) {
        String p = StubState.str(u, "photo_url");
        return p == null || p.contains("://") ? p : server.url() + p;
    }

    private void pay(JsonObject user, long fee) {
        long balance = user.get("money_balance").getAsLong();
        if (balance < fee) throw new StubServer.HttpError(402, "not enough betcoins for the entry fee");
        user.addProperty("money_balance", balance - fee);
    }

    private String newInviteToken() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            boolean used = false;
            for (JsonObject c : clubs.values()) used |= sb.toString().equals(StubState.str(c, "inviteToken"));
            if (!used) return sb.toString();
        }
    }

    private static JsonObject member(int userId, long joined) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("joined", joined);
        return m;
    }

    private static boolean isMember(JsonObject club, int userId) {
        for (JsonElement e : club.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return true;
        }
        return false;
    }

    private static boolean isActive(JsonObject club) {
        return "ACTIVE".equals(StubState.str(club, "status"));
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }
}
