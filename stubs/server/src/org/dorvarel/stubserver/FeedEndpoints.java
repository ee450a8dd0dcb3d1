/*
 * Stand-in for the game's backend: the routes of the feed area (see Endpoints) with the paths of
 * FeedApi and NewVersionBettingApi's grouped achievements: the For You feed, channels and their
 * posts, likes, premium post unlocks, reports, prediction purchases and sales, and the trophy room.
 * Seeded from feed.json; every server keeps its own copy, which the writes change.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FeedEndpoints {
    static final String DATA = "/feed.json";
    /** The language the seed users read; lang_only keeps the posts in it. */
    private static final String USER_LANG = "en";

    private final StubServer server;
    private final StubState state;
    private final JsonObject seed = load();
    private final Map<Long, JsonObject> channels = new LinkedHashMap<>();
    private final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    /** "userId:channelId" of the channels whose alerts are on. */
    private final Set<String> alerts = new HashSet<>();
    /** "userId:postId" of the premium posts and predictions a user paid for. */
    private final Set<String> unlocked = new HashSet<>();
    private final Map<Integer, JsonObject> sales = new LinkedHashMap<>();

    private FeedEndpoints(StubServer server, StubState state) {
        this.server = server;
        this.state = state;
        for (JsonElement c : seed.getAsJsonArray("channels")) channels.put(c.getAsJsonObject().get("id").getAsLong(), c.getAsJsonObject());
        for (JsonElement p : seed.getAsJsonArray("posts")) posts.put(p.getAsJsonObject().get("id").getAsLong(), p.getAsJsonObject());
    }

    static void register(StubServer server, StubState state) {
        FeedEndpoints e = new FeedEndpoints(server, state);
        server.route("GET", "api/v7/feed", e::feed);
        server.route("PUT", "api/v7/feed/read", r -> {
            r.user().addProperty("feed_read_at", StubState.nowSeconds());
            return new JsonObject();
        });
        server.route("GET", "api/v7/channels", r -> e.channelPage(r, false));
        server.route("GET", "api/v7/me/channels", r -> e.channelPage(r, true));
        server.route("GET", "api/v7/channels/{id}/posts", e::channelPosts);
        server.route("POST", "api/v7/channels/{id}/subscribe", r -> e.subscribe(r, true));
        server.route("POST", "api/v7/channels/{id}/unsubscribe", r -> e.subscribe(r, false));
        server.route("PUT", "api/v7/channels/{id}/notifications", e::notifications);
        server.route("PUT", "api/v7/feed/posts/{postId}/like", r -> e.like(r, true));
        server.route("DELETE", "api/v7/feed/posts/{postId}/like", r -> e.like(r, false));
        server.route("POST", "api/v7/feed/posts/{postId}/unlock", e::unlock);
        server.route("POST", "api/v7/posts/{userPostId}/report", e::report);
        server.route("POST", "api/v7/matches/{matchId}/predictions/{userId}/purchase", e::purchase);
        server.route("GET", "api/v7/me/prediction-sales", r -> e.summary(r.user()));
        server.route("PATCH", "api/v7/me/prediction-sales", e::updateSales);
        server.route("POST", "api/v7/me/prediction-sales/claim", e::claim);
        server.route("GET", "api/v7/me/prediction-sales/predictions", e::myPredictions);
        server.route("PUT", "api/v7/me/prediction-sales/matches/{matchId}/comment", e::comment);
        server.route("GET", "api/v7/users/{userId}/achievements/grouped", e::achievements);
    }

    // ---- feed and channel posts ------------------------------------------------------------

    /** FeedPageDto: the For You posts from the cursor (an index), lang_only keeps the user's language. */
    private Object feed(StubServer.Req r) {
        JsonObject user = r.user();
        boolean langOnly = "true".equals(r.query("lang_only"));
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonElement id : seed.getAsJsonArray("for_you")) {
                JsonObject p = posts.get(id.getAsLong());
                if (!langOnly || USER_LANG.equals(StubState.str(p, "lang"))) list.add(p);
            }
            return page(list, r, user);
        }
    }

    private Object channelPosts(StubServer.Req r) {
        JsonObject user = r.user();
        long channelId = channel(r).get("id").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonObject p : posts.values()) {
                if (p.has("channel_id") && p.get("channel_id").getAsLong() == channelId) list.add(p);
            }
            return page(list, r, user);
        }
    }

    private JsonObject page(List<JsonObject> list, StubServer.Req r, JsonObject user) {
        int from = r.queryInt("cursor", 0);
        int limit = r.queryInt("limit", 15);
        JsonArray items = new JsonArray();
        for (int i = from; i < list.size() && i < from + limit; i++) items.add(item(list.get(i), user));
        JsonObject out = new JsonObject();
        out.add("items", items);
        if (from + limit < list.size()) out.addProperty("next_cursor", String.valueOf(from + limit));
        return out;
    }

    /** FeedItemDto: a locked premium post or prediction leaves out what was paid for. */
    private JsonObject item(JsonObject p, JsonObject user) {
        int me = user.get("id").getAsInt();
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.add("type", p.get("type"));
        out.addProperty("occurred_at", Instant.ofEpochSecond(StubState.nowSeconds() - p.get("occurred").getAsLong()).toString());
        out.addProperty("likes_count", p.getAsJsonArray("likes").size());
        out.addProperty("liked", p.getAsJsonArray("likes").contains(user.get("id")));
        out.add("comments_count", p.get("comments_count"));
        boolean premium = p.has("price");
        boolean paid = unlocked.contains(me + ":" + p.get("id").getAsLong());
        if (!premium || paid) out.add("description", p.get("description"));
        if (premium) {
            JsonObject pr = new JsonObject();
            pr.add("price", p.get("price"));
            pr.addProperty("locked", !paid);
            pr.addProperty("access", paid ? "PURCHASED" : "LOCKED");
            out.add("premium", pr);
        }
        if (p.has("author_id")) out.add("author", player(state.user(p.get("author_id").getAsInt())));
        if (p.has("channel_id")) out.add("channel", channel(channels.get(p.get("channel_id").getAsLong()), me));
        if (p.has("match_id")) out.add("match", match(state.matches.get(p.get("match_id").getAsInt())));
        if (p.has("user_post_id")) {
            JsonObject post = new JsonObject();
            post.add("user_post_id", p.get("user_post_id"));
            post.addProperty("can_edit", p.get("author_id").getAsInt() == me);
            post.addProperty("review_status", "APPROVED");
            out.add("post", post);
        }
        if (p.has("level")) out.add("level", p.get("level"));
        if (p.has("achievement")) out.add("achievement", p.get("achievement"));
        if (p.has("prediction")) {
            out.add("prediction", prediction(p, me));
            out.add("comment_preview", p.get("comment_preview"));
        }
        return out;
    }

    /** MatchPredictionDto: the picks and comment only for the predictor and its buyers. */
    private JsonObject prediction(JsonObject p, int me) {
        JsonObject seedPrediction = p.getAsJsonObject("prediction");
        int predictor = p.get("author_id").getAsInt();
        boolean own = predictor == me;
        boolean paid = unlocked.contains(me + ":" + p.get("id").getAsLong());
        JsonObject out = new JsonObject();
        out.add("match_id", p.get("match_id"));
        out.add("predictor", player(state.user(predictor)));
        out.addProperty("access", own ? "OWN" : paid ? "PURCHASED" : "LOCKED");
        out.addProperty("locked", !own && !paid);
        out.addProperty("for_sale", true);
        out.add("price", seedPrediction.get("price"));
        JsonArray bets = seedPrediction.getAsJsonArray("bets");
        out.addProperty("bets_count", bets.size());
        if (own || paid) {
            out.add("bets", bets);
            out.add("comment", seedPrediction.get("comment"));
        }
        out.addProperty("has_comment", seedPrediction.has("comment"));
        return out;
    }

    /** FeedPlayerDto */
    private JsonObject player(JsonObject u) {
        JsonObject out = named(u);
        JsonObject ranking = new JsonObject();
        ranking.add("month", u.get("rank"));
        out.add("ranking", ranking);
        return out;
    }

    /** FeedMatchDto: the feed's match states are the seed's plus one (1 scheduled, 2 live, 3 finished). */
    private JsonObject match(JsonObject m) {
        JsonObject league = state.leagues.get(m.get("league_id").getAsInt());
        JsonObject sport = state.sports.get(league.get("sport_id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("home_team", named(state.teams.get(m.get("home_team_id").getAsInt())));
        out.add("away_team", named(state.teams.get(m.get("away_team_id").getAsInt())));
        out.add("league_name", league.get("name"));
        JsonObject s = new JsonObject();
        s.add("id", sport.get("id"));
        s.add("name", sport.get("name"));
        out.add("sport", s);
        out.addProperty("start_date", Instant.ofEpochSecond(m.get("date").getAsLong()).toString());
        out.addProperty("state", m.get("state").getAsInt() + 1);
        if (m.get("state").getAsInt() > 0) {
            out.add("score_home", m.get("home_score"));
            out.add("score_away", m.get("away_score"));
        }
        return out;
    }

    /** id, name, photo_url: a FeedTeamDto, and the start of a FeedPlayerDto. */
    private JsonObject named(JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        out.addProperty("photo_url", url(StubState.str(o, "photo_url")));
        return out;
    }

    // ---- channels --------------------------------------------------------------------------

    /** FeedChannelPageDto: every channel by subscribers, or only the user's (mine). */
    private Object channelPage(StubServer.Req r, boolean mine) {
        JsonObject user = r.user();
        int me = user.get("id").getAsInt();
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 30);
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonObject c : channels.values()) {
                if (!mine || c.getAsJsonArray("subscribers").contains(user.get("id"))) list.add(c);
            }
            list.sort((a, b) -> Long.compare(b.get("subscribers_count").getAsLong(), a.get("subscribers_count").getAsLong()));
            JsonArray items = new JsonArray();
            for (int i = offset; i < list.size() && i < offset + limit; i++) items.add(channel(list.get(i), me));
            JsonObject out = new JsonObject();
            out.add("items", items);
            return out;
        }
    }

    /** FeedChannelDto */
    private JsonObject channel(JsonObject c, int me) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("name", c.get("name"));
        out.add("description", c.get("description"));
        out.addProperty("logo_url", url(StubState.str(c, "logo_url")));
        out.add("subscribers_count", c.get("subscribers_count"));
        out.addProperty("subscribed", c.getAsJsonArray("subscribers").contains(new JsonPrimitive(me)));
        out.add("is_top", c.get("is_top"));
        out.addProperty("notifications_enabled", alerts.contains(me + ":" + c.get("id").getAsLong()));
        return out;
    }

    private JsonObject channel(StubServer.Req r) {
        JsonObject c = channels.get((long) r.pathInt("id"));
        if (c == null) throw new StubServer.HttpError(404, "no channel " + r.path("id"));
        return c;
    }

    private Object subscribe(StubServer.Req r, boolean on) {
        JsonObject user = r.user();
        JsonObject c = channel(r);
        synchronized (state) {
            JsonArray subs = c.getAsJsonArray("subscribers");
            boolean was = subs.contains(user.get("id"));
            if (on && !was) {
                subs.add(user.get("id"));
                c.addProperty("subscribers_count", c.get("subscribers_count").getAsLong() + 1);
            } else if (!on && was) {
                subs.remove(user.get("id"));
                c.addProperty("subscribers_count", c.get("subscribers_count").getAsLong() - 1);
                alerts.remove(user.get("id").getAsInt() + ":" + c.get("id").getAsLong());
            }
            return channel(c, user.get("id").getAsInt());
        }
    }

    /** Alerts are for subscribers only. */
    private Object notifications(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject c = channel(r);
        boolean enabled = r.json().getAsJsonObject().get("enabled").getAsBoolean();
        synchronized (state) {
            if (!c.getAsJsonArray("subscribers").contains(user.get("id"))) throw new StubServer.HttpError(403, "not subscribed");
            String key = user.get("id").getAsInt() + ":" + c.get("id").getAsLong();
            if (enabled) alerts.add(key); else alerts.remove(key);
            return channel(c, user.get("id").getAsInt());
        }
    }

    // ---- likes, unlocks, reports -----------------------------------------------------------

    private JsonObject post(StubServer.Req r) {
        JsonObject p = posts.get((long) r.pathInt("postId"));
        if (p == null) throw new StubServer.HttpError(404, "no post " + r.path("postId"));
        return p;
    }

    /** FeedPostLikeDto: PUT likes, DELETE unlikes; repeating either keeps the state. */
    private Object like(StubServer.Req r, boolean on) {
        JsonObject user = r.user();
        JsonObject p = post(r);
        synchronized (state) {
            JsonArray likes = p.getAsJsonArray("likes");
            if (on && !likes.contains(user.get("id"))) likes.add(user.get("id"));
            if (!on) likes.remove(user.get("id"));
            JsonObject out = new JsonObject();
            out.addProperty("likes_count", likes.size());
            out.addProperty("liked", on);
            return out;
        }
    }

    /** UnlockPostResultDto: 409 when the price changed, 400 "Not enough betcoins" when the balance is short. */
    private Object unlock(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject p = post(r);
        if (!p.has("price")) throw new StubServer.HttpError(400, "not a premium post");
        long expected = r.json().getAsJsonObject().get("expected_price").getAsLong();
        synchronized (state) {
            long price = pay(user, p, p.get("price").getAsLong(), expected);
            JsonObject out = new JsonObject();
            out.add("post", item(p, user));
            out.addProperty("price_paid", price);
            out.add("money_balance", user.get("money_balance"));
            return out;
        }
    }

    /** MatchPredictionDto of the bought prediction, with the buyer's balance. */
    private Object purchase(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject p = null;
        for (JsonObject candidate : posts.values()) {
            if (candidate.has("prediction") && candidate.get("match_id").getAsInt() == r.pathInt("matchId")
                    && candidate.get("author_id").getAsInt() == r.pathInt("userId")) p = candidate;
        }
        if (p == null) throw new StubServer.HttpError(404, "no prediction");
        if (p.get("author_id").getAsInt() == user.get("id").getAsInt()) throw new StubServer.HttpError(403, "own prediction");
        long expected = r.json().getAsJsonObject().get("expectedPrice").getAsLong();
        synchronized (state) {
            long price = p.getAsJsonObject("prediction").get("price").getAsLong();
            pay(user, p, price, expected);
            JsonObject seller = sales(state.user(p.get("author_id").getAsInt()));
            seller.addProperty("sales_count", seller.get("sales_count").getAsLong() + 1);
            seller.addProperty("unclaimed", seller.get("unclaimed").getAsLong() + earning(price));
            p.addProperty("sales_count", longOr(p, "sales_count") + 1);
            p.addProperty("total_earned", longOr(p, "total_earned") + earning(price));
            JsonObject out = prediction(p, user.get("id").getAsInt());
            out.add("money_balance", user.get("money_balance"));
            return out;
        }
    }

    /** Takes the price from the balance once; a repeated unlock costs nothing. */
    private long pay(JsonObject user, JsonObject p, long price, long expected) {
        String key = user.get("id").getAsInt() + ":" + p.get("id").getAsLong();
        if (unlocked.contains(key)) return 0;
        if (expected != price) throw new StubServer.HttpError(409, "price changed");
        long balance = user.get("money_balance").getAsLong();
        if (balance < price) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Not enough betcoins");
            throw new StubServer.HttpError(400, "Not enough betcoins", body);
        }
        user.addProperty("money_balance", balance - price);
        unlocked.add(key);
        return price;
    }

    /** Void: a user post of someone else can be reported once per user. */
    private Object report(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject p = null;
        for (JsonObject candidate : posts.values()) {
            if (candidate.has("user_post_id") && candidate.get("user_post_id").getAsInt() == r.pathInt("userPostId")) p = candidate;
        }
        if (p == null) throw new StubServer.HttpError(404, "no post " + r.path("userPostId"));
        if (p.get("author_id").getAsInt() == user.get("id").getAsInt()) throw new StubServer.HttpError(403, "own post");
        JsonElement reason = r.json().getAsJsonObject().get("reason");
        synchronized (state) {
            if (!p.has("reports")) p.add("reports", new JsonArray());
            JsonObject report = new JsonObject();
            report.add("user_id", user.get("id"));
            report.add("reason", reason);
            p.getAsJsonArray("reports").add(report);
        }
        return new JsonObject();
    }

    // ---- prediction sales ------------------------------------------------------------------

    private JsonObject sales(JsonObject user) {
        return sales.computeIfAbsent(user.get("id").getAsInt(), id -> {
            JsonObject seeded = seed.getAsJsonObject("sellers").getAsJsonObject(String.valueOf(id));
            if (seeded != null) return seeded.deepCopy();
            JsonObject s = new JsonObject();
            s.addProperty("enabled", false);
            s.add("price", seed.getAsJsonObject("sales").get("default_price"));
            s.addProperty("sales_count", 0);
            s.addProperty("total_earned", 0);
            s.addProperty("unclaimed", 0);
            return s;
        });
    }

    private long earning(long price) {
        return Math.round(price * seed.getAsJsonObject("sales").get("royalty_percent").getAsDouble() / 100.0);
    }

    /** PredictionSalesSummaryDto */
    private JsonObject summary(JsonObject user) {
        JsonObject cfg = seed.getAsJsonObject("sales");
        synchronized (state) {
            JsonObject s = sales(user);
            JsonObject out = new JsonObject();
            out.add("enabled", s.get("enabled"));
            out.add("price", s.get("price"));
            out.add("defaultPrice", cfg.get("default_price"));
            out.add("minPrice", cfg.get("min_price"));
            out.add("maxPrice", cfg.get("max_price"));
            out.add("royaltyPercent", cfg.get("royalty_percent"));
            out.addProperty("earningPerSale", earning(s.get("price").getAsLong()));
            out.add("pricePresets", cfg.get("presets"));
            out.add("salesCount", s.get("sales_count"));
            out.add("totalEarned", s.get("total_earned"));
            out.add("unclaimedAmount", s.get("unclaimed"));
            return out;
        }
    }

    /** A price outside the bounds is rejected with 400. */
    private Object updateSales(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject body = r.json().getAsJsonObject();
        JsonObject cfg = seed.getAsJsonObject("sales");
        synchronized (state) {
            JsonObject s = sales(user);
            if (body.has("price") && !body.get("price").isJsonNull()) {
                long price = body.get("price").getAsLong();
                if (price < cfg.get("min_price").getAsLong() || price > cfg.get("max_price").getAsLong()) {
                    throw new StubServer.HttpError(400, "price out of range");
                }
                s.addProperty("price", price);
            }
            if (body.has("enabled") && !body.get("enabled").isJsonNull()) s.add("enabled", body.get("enabled"));
        }
        return summary(user);
    }

    /** PredictionSalesClaimDto: the unclaimed earnings go to the balance. */
    private Object claim(StubServer.Req r) {
        JsonObject user = r.user();
        synchronized (state) {
            JsonObject s = sales(user);
            long amount = s.get("unclaimed").getAsLong();
            s.addProperty("unclaimed", 0);
            s.addProperty("total_earned", s.get("total_earned").getAsLong() + amount);
            user.addProperty("money_balance", user.get("money_balance").getAsLong() + amount);
            JsonObject out = new JsonObject();
            out.addProperty("claimedAmount", amount);
            out.add("money_balance", user.get("money_balance"));
            out.add("summary", summary(user));
            return out;
        }
    }

    /** MyPredictionsPageDto: the user's own predictions, newest first, from the offset. */
    private Object myPredictions(StubServer.Req r) {
        JsonObject user = r.user();
        int me = user.get("id").getAsInt();
        int offset = r.queryInt("offset", 0);
        int limit = r.queryInt("limit", 20);
        synchronized (state) {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject p : posts.values()) {
                if (p.has("prediction") && p.get("author_id").getAsInt() == me) own.add(p);
            }
            own.sort((a, b) -> Long.compare(a.get("occurred").getAsLong(), b.get("occurred").getAsLong()));
            JsonArray items = new JsonArray();
            for (int i = offset; i < own.size() && i < offset + limit; i++) {
                JsonObject p = own.get(i);
                JsonObject prediction = p.getAsJsonObject("prediction");
                JsonObject m = state.matches.get(p.get("match_id").getAsInt());
                JsonObject out = new JsonObject();
                out.add("match", match(m));
                out.addProperty("bets_count", prediction.getAsJsonArray("bets").size());
                out.add("bets", prediction.getAsJsonArray("bets"));
                out.addProperty("sales_count", longOr(p, "sales_count"));
                out.addProperty("total_earned", longOr(p, "total_earned"));
                out.add("comment", prediction.get("comment"));
                out.addProperty("can_comment", m.get("state").getAsInt() == 0);
                items.add(out);
            }
            JsonObject out = new JsonObject();
            out.add("items", items);
            out.addProperty("totalItems", own.size());
            return out;
        }
    }

    /**
     * PredictionCommentDto: the note of the user's prediction on a match, which the bet on it made;
     * a match the user has no prediction on yet gets one, at the user's sales price.
     */
    private Object comment(StubServer.Req r) {
        JsonObject user = r.user();
        int me = user.get("id").getAsInt();
        int matchId = r.pathInt("matchId");
        JsonObject m = state.matches.get(matchId);
        if (m == null) throw new StubServer.HttpError(404, "no match " + matchId);
        JsonElement comment = r.json().getAsJsonObject().get("comment");
        synchronized (state) {
            JsonObject p = null;
            for (JsonObject candidate : posts.values()) {
                if (candidate.has("prediction") && candidate.get("author_id").getAsInt() == me
                        && candidate.get("match_id").getAsInt() == matchId) p = candidate;
            }
            if (p == null) {
                long id = posts.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
                p = new JsonObject();
                p.addProperty("id", id);
                p.addProperty("type", "MATCH_BET");
                p.addProperty("author_id", me);
                p.addProperty("occurred", 0);
                p.addProperty("lang", USER_LANG);
                p.add("likes", new JsonArray());
                p.addProperty("comments_count", 0);
                p.addProperty("match_id", matchId);
                JsonObject prediction = new JsonObject();
                prediction.add("price", sales(user).get("price"));
                prediction.add("bets", new JsonArray());
                p.add("prediction", prediction);
                posts.put(id, p);
            }
            p.getAsJsonObject("prediction").add("comment", comment);
            JsonObject out = new JsonObject();
            out.addProperty("match_id", matchId);
            out.add("comment", comment);
            out.addProperty("can_comment", m.get("state").getAsInt() == 0);
            return out;
        }
    }

    // ---- trophy room -----------------------------------------------------------------------

    /** AchievementsGroupedResponseDto: every category with the user's opened cups. */
    private Object achievements(StubServer.Req r) {
        r.user();
        JsonObject owner = state.user(r.pathInt("userId"));
        if (owner == null) throw new StubServer.HttpError(404, "no user " + r.path("userId"));
        JsonArray categories = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("achievements")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement i : group.getAsJsonArray("items")) {
                JsonObject cup = i.getAsJsonObject().deepCopy();
                cup.addProperty("is_opened", cup.remove("opened_by").getAsJsonArray().contains(owner.get("id")));
                for (String k : new String[] {"cup_photo_url", "hidden_cup_photo_url"}) cup.addProperty(k, url(StubState.str(cup, k)));
                items.add(cup);
            }
            JsonObject out = new JsonObject();
            out.add("category", group.get("category"));
            out.add("items", items);
            categories.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        return out;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static long longOr(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private String url(String p) {
        return p == null || p.contains("://") ? p : server.url() + p;
    }

    private static JsonObject load() {
        try (InputStream in = FeedEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
