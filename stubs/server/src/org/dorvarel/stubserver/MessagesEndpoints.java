/*
 * Stand-in for the game's backend: the routes of the messaging service (see Endpoints): the chat
 * list, users found by name, private conversations, a match's public chat with comments and
 * reactions. Seed messages come from messages.json. A private message is kept in the receiver's
 * "private_messages" (PrivateLeaguesEndpoints answers the send, which it registered first); a
 * conversation is both users' messages to each other. Pages hold PAGE items, newest first, and the
 * continuation token is the offset of the next page.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessagesEndpoints {
    static final String DATA = "/messages.json";
    private static final int PAGE = 20;

    private final StubServer server;
    private final StubState state;
    private final JsonArray reactions;
    /** Public chats by chat id (the match id): their messages, oldest first. */
    private final Map<Integer, JsonArray> publicChats = new LinkedHashMap<>();
    /** Public messages and comments by id. */
    private final Map<Integer, JsonObject> publicMessages = new HashMap<>();
    /** "user:partner" -> how many messages of the conversation the user has seen. */
    private final Map<String, Integer> seen = new HashMap<>();
    private int nextId = 6000;

    private MessagesEndpoints(StubServer server, StubState state, JsonObject seed) {
        this.server = server;
        this.state = state;
        reactions = seed.getAsJsonArray("reactions");
        long now = StubState.nowSeconds();
        for (JsonElement e : seed.getAsJsonArray("private")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject receiver = state.user(m.get("to").getAsInt());
            if (!receiver.has("private_messages")) receiver.add("private_messages", new JsonArray());
            JsonObject stored = new JsonObject();
            stored.addProperty("id", nextId++);
            stored.add("from", m.get("from"));
            stored.add("message", m.get("message"));
            stored.addProperty("send_date", Listings.iso(now - 60L * m.get("minutes_ago").getAsLong()));
            receiver.getAsJsonArray("private_messages").add(stored);
        }
        for (JsonElement e : seed.getAsJsonArray("read")) {
            int user = e.getAsJsonObject().get("user").getAsInt();
            int partner = e.getAsJsonObject().get("partner").getAsInt();
            seen.put(user + ":" + partner, conversation(user, partner).size());
        }
        for (Map.Entry<String, JsonElement> chat : seed.getAsJsonObject("public").entrySet()) {
            JsonArray messages = new JsonArray();
            for (JsonElement e : chat.getValue().getAsJsonArray()) {
                JsonObject m = dated(e.getAsJsonObject().deepCopy(), now);
                for (JsonElement c : m.getAsJsonArray("comments")) {
                    dated(c.getAsJsonObject(), now);
                    publicMessages.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
                }
                publicMessages.put(m.get("id").getAsInt(), m);
                messages.add(m);
            }
            publicChats.put(Integer.parseInt(chat.getKey()), messages);
        }
    }

    static void register(StubServer server, StubState state) {
        MessagesEndpoints e = new MessagesEndpoints(server, state, load());
        // PageModel<ChatModel>: the user's private conversations, latest first.
        server.route("GET", "messaging/chats", r -> e.locked(() -> e.chats(r)));
        // PageModel<CorrespondentModel>: the other users whose name holds the term.
        server.route("GET", "messaging/users", r -> e.locked(() -> e.searchUsers(r)));
        server.route("GET", "messaging/users/{userId}", r -> e.locked(() -> {
            r.user();
            return e.correspondent(e.someUser(r.pathInt("userId")));
        }));
        // PageModel<ExtendedMessageModel>: the conversation with the correspondent; reading it marks it read.
        server.route("GET", "messaging/private/{correspondentId}/messages", r -> e.locked(() -> e.privateMessages(r)));
        server.route("GET", "messaging/chats/{chatId}", r -> e.locked(() -> {
            r.user();
            JsonObject info = new JsonObject();
            info.addProperty("message_count", e.publicChat(r.pathInt("chatId")).size());
            return info;
        }));
        server.route("GET", "messaging/chats/{chatId}/messages",
                r -> e.locked(() -> e.page(e.publicChat(r.pathInt("chatId")), r, r.user())));
        server.route("POST", "messaging/chats/{chatId}/messages",
                r -> e.locked(() -> e.post(e.publicChat(r.pathInt("chatId")), r)));
        server.route("GET", "messaging/messages/{messageId}",
                r -> e.locked(() -> e.extended(e.publicMessage(r), r.user())));
        server.route("GET", "messaging/messages/{messageId}/comments",
                r -> e.locked(() -> e.page(e.comments(e.publicMessage(r)), r, r.user())));
        server.route("POST", "messaging/messages/{messageId}/comments",
                r -> e.locked(() -> e.post(e.comments(e.publicMessage(r)), r)));
        server.route("GET", "messaging/reactions", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement reaction : e.reactions) out.add(e.reaction(reaction.getAsJsonObject().get("id").getAsInt()));
            return out;
        });
        // ExtendedMessageModel: the message with the user's reaction set or taken away.
        server.route("POST", "messaging/messages/{messageId}/reaction", r -> e.locked(() -> {
            JsonObject m = e.publicMessage(r);
            int reactionId = r.queryInt("reactionId", 0);
            if (e.reaction(reactionId) == null) throw new StubServer.HttpError(400, "no reaction " + reactionId);
            m.getAsJsonObject("reactions").addProperty(r.user().get("id").getAsString(), reactionId);
            return e.extended(m, r.user());
        }));
        server.route("DELETE", "messaging/messages/{messageId}/reaction", r -> e.locked(() -> {
            JsonObject m = e.publicMessage(r);
            m.getAsJsonObject("reactions").remove(r.user().get("id").getAsString());
            return e.extended(m, r.user());
        }));
    }

    private interface Body {
        Object get();
    }

    private Object locked(Body body) {
        synchronized (state) {
            return body.get();
        }
    }

    private Object chats(StubServer.Req r) {
        JsonObject me = r.user();
        int myId = me.get("id").getAsInt();
        List<JsonObject> chats = new ArrayList<>();
        for (JsonObject partner : state.users.values()) {
            int partnerId = partner.get("id").getAsInt();
            if (partnerId == myId) continue;
            List<JsonObject> talk = conversation(myId, partnerId);
            if (talk.isEmpty()) continue;
            JsonObject last = talk.get(talk.size() - 1);
            JsonObject chat = new JsonObject();
            chat.addProperty("chat_id", partnerId);
            chat.addProperty("correspondent_id", partnerId);
            chat.addProperty("type", "private");
            chat.add("name", partner.get("name"));
            chat.addProperty("photo_url", photo(partner));
            chat.add("last_message_text", last.get("message"));
            chat.add("last_message_date", last.get("send_date"));
            chat.addProperty("is_read", last.get("from").getAsInt() == myId
                    || seen.getOrDefault(myId + ":" + partnerId, 0) >= talk.size());
            chats.add(chat);
        }
        chats.sort(Comparator.comparing((JsonObject c) -> c.get("last_message_date").getAsString()).reversed());
        return page(chats, r);
    }

    private Object searchUsers(StubServer.Req r) {
        int myId = r.user().get("id").getAsInt();
        String term = String.valueOf(r.query("name")).trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : state.users.values()) {
            if (u.get("id").getAsInt() != myId && StubState.str(u, "name") != null
                    && u.get("name").getAsString().toLowerCase(Locale.ROOT).contains(term)) {
                found.add(correspondent(u));
            }
        }
        return page(found, r);
    }

    private Object privateMessages(StubServer.Req r) {
        JsonObject me = r.user();
        int myId = me.get("id").getAsInt();
        int partnerId = someUser(r.pathInt("correspondentId")).get("id").getAsInt();
        List<JsonObject> talk = conversation(myId, partnerId);
        seen.put(myId + ":" + partnerId, talk.size());
        List<JsonObject> out = new ArrayList<>();
        for (int i = talk.size() - 1; i >= 0; i--) out.add(extended(talk.get(i), me));
        return page(out, r);
    }

    /** The messages between the two users, oldest first. */
    private List<JsonObject> conversation(int a, int b) {
        List<JsonObject> out = new ArrayList<>();
        addFrom(out, state.user(a), b);
        addFrom(out, state.user(b), a);
        out.sort(Comparator.comparing((JsonObject m) -> m.get("send_date").getAsString()));
        return out;
    }

    private static void addFrom(List<JsonObject> out, JsonObject receiver, int senderId) {
        if (receiver == null || !receiver.has("private_messages")) return;
        for (JsonElement e : receiver.getAsJsonArray("private_messages")) {
            if (e.getAsJsonObject().get("from").getAsInt() == senderId) out.add(e.getAsJsonObject());
        }
    }

    private JsonArray publicChat(int chatId) {
        if (!state.matches.containsKey(chatId)) throw new StubServer.HttpError(404, "no chat " + chatId);
        return publicChats.computeIfAbsent(chatId, id -> new JsonArray());
    }

    private JsonObject publicMessage(StubServer.Req r) {
        JsonObject m = publicMessages.get(r.pathInt("messageId"));
        if (m == null) throw new StubServer.HttpError(404, "no message " + r.path("messageId"));
        return m;
    }

    private JsonArray comments(JsonObject message) {
        if (!message.has("comments")) message.add("comments", new JsonArray());
        return message.getAsJsonArray("comments");
    }

    /** A page of public messages or comments, newest first. */
    private Object page(JsonArray messages, StubServer.Req r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) out.add(extended(messages.get(i).getAsJsonObject(), me));
        return page(out, r);
    }

    /** MessageModel of the new public message or comment. */
    private Object post(JsonArray messages, StubServer.Req r) {
        JsonObject me = r.user();
        String text = r.query("message");
        if (text == null || text.isBlank()) throw new StubServer.HttpError(400, "empty message");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.add("from", me.get("id"));
        m.addProperty("message", text);
        m.addProperty("send_date", Listings.iso(StubState.nowSeconds()));
        m.add("reactions", new JsonObject());
        m.add("comments", new JsonArray());
        messages.add(m);
        publicMessages.put(m.get("id").getAsInt(), m);
        return message(m);
    }

    private Object page(List<JsonObject> items, StubServer.Req r) {
        int offset = 0;
        String token = r.query("continuationToken");
        if (token != null && !token.isEmpty()) offset = Integer.parseInt(token);
        JsonArray content = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + PAGE; i++) content.add(items.get(i));
        JsonObject options = new JsonObject();
        options.addProperty("pageSize", PAGE);
        options.addProperty("offset", offset);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pageOptions", options);
        if (offset + PAGE < items.size()) out.addProperty("continuationToken", String.valueOf(offset + PAGE));
        return out;
    }

    /** ExtendedMessageModel: the message, one reaction entry per user who reacted, the comment count. */
    private JsonObject extended(JsonObject m, JsonObject me) {
        JsonObject out = new JsonObject();
        out.add("message", message(m));
        JsonArray list = new JsonArray();
        boolean reacted = false;
        if (m.has("reactions")) {
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("reactions").entrySet()) {
                list.add(reaction(e.getValue().getAsInt()));
                reacted |= e.getKey().equals(me.get("id").getAsString());
            }
        }
        out.add("reactions", list);
        out.addProperty("is_reacted", reacted);
        out.addProperty("comment_count", m.has("comments") ? m.getAsJsonArray("comments").size() : 0);
        return out;
    }

    private JsonObject message(JsonObject m) {
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("message", m.get("message"));
        out.add("user", correspondent(someUser(m.get("from").getAsInt())));
        out.add("send_date", m.get("send_date"));
        return out;
    }

    private JsonObject reaction(int id) {
        for (JsonElement e : reactions) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject out = e.getAsJsonObject().deepCopy();
                out.addProperty("icon_url", server.url() + out.get("icon_url").getAsString());
                return out;
            }
        }
        return null;
    }

    private JsonObject correspondent(JsonObject u) {
        JsonObject out = new JsonObject();
        out.add("id", u.get("id"));
        out.add("name", u.get("name"));
        out.addProperty("avatar_url", photo(u));
        return out;
    }

    private JsonObject someUser(int id) {
        JsonObject u = state.user(id);
        if (u == null) throw new StubServer.HttpError(404, "no user " + id);
        return u;
    }

    private String photo(JsonObject u) {
        String p = StubState.str(u, "photo_url");
        return p == null || p.contains("://") ? p : server.url() + p;
    }

    private static JsonObject dated(JsonObject m, long now) {
        m.addProperty("send_date", Listings.iso(now - 60L * m.remove("minutes_ago").getAsLong()));
        return m;
    }

    private static JsonObject load() {
        try (InputStream in = MessagesEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
