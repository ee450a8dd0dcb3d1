/*
 * Stand-in for the game's backend: the routes of the Support area (see Endpoints): the FAQ, the
 * feedback reports and the signed-in user's support chat (a welcome line from the support user,
 * then the user's messages) and the support chats (tickets) opened with a category, such as a bet
 * error report, with the FAQ and the support user from support.json.
 */
package org.dorvarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class SupportEndpoints {
    static final String DATA = "/support.json";

    private static final JsonObject SUPPORT = load();
    /** Messages of the support chat in one page. */
    private static final int PAGE = 20;

    private final StubState state;
    private int nextMessageId = 1;

    private SupportEndpoints(StubState state) {
        this.state = state;
    }

    static void register(StubServer server, StubState state) {
        SupportEndpoints e = new SupportEndpoints(state);
        // FAQModel: the entries under "response".
        server.route("GET", "api/faq", r -> Endpoints.wrap(SUPPORT.getAsJsonArray("faq").deepCopy()));
        server.route("POST", "api/support/reports", e::report);
        // CorrespondentModel
        server.route("GET", "messaging/support/user", r -> {
            r.user();
            return SUPPORT.getAsJsonObject("support_user").deepCopy();
        });
        // PageModel<ExtendedMessageModel>, newest first; continuationToken is the offset of the next page.
        server.route("GET", "messaging/support/messages", e::messages);
        // MessageModel
        server.route("POST", "messaging/support/messages", e::send);
        // SupportChatDto: a new support chat (ticket) of one category, opened with the user's message.
        server.route("POST", "messaging/support/chats", e::createChat);
    }

    /** A report needs a subject, a message and an e-mail; it is kept in the user's "reports". */
    private Object report(StubServer.Req r) {
        synchronized (state) {
            JsonObject user = r.user();
            String subject = r.query("subject");
            String message = r.query("message");
            String email = r.query("email");
            if (subject == null || subject.isBlank() || message == null || message.isBlank() || email == null || email.isBlank()) {
                throw new StubServer.HttpError(400, "subject, message and email are needed");
            }
            JsonObject report = new JsonObject();
            report.addProperty("subject", subject);
            report.addProperty("message", message);
            report.addProperty("email", email);
            if (!user.has("reports")) user.add("reports", new JsonArray());
            user.getAsJsonArray("reports").add(report);
            return ok();
        }
    }

    private Object messages(StubServer.Req r) {
        synchronized (state) {
            JsonArray chat = chat(r.user());
            String token = r.query("continuationToken");
            int offset = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
            JsonArray content = new JsonArray();
            for (int i = chat.size() - 1 - offset; i >= 0 && content.size() < PAGE; i--) {
                JsonObject extended = new JsonObject();
                extended.add("message", chat.get(i).deepCopy());
                extended.add("reactions", new JsonArray());
                extended.addProperty("is_reacted", false);
                extended.addProperty("comment_count", 0);
                content.add(extended);
            }
            JsonObject out = new JsonObject();
            out.add("content", content);
            int next = offset + content.size();
            if (next < chat.size()) out.addProperty("continuationToken", String.valueOf(next));
            return out;
        }
    }

    private Object send(StubServer.Req r) {
        synchronized (state) {
            JsonObject user = r.user();
            String text = r.query("message");
            if (text == null || text.isBlank()) throw new StubServer.HttpError(400, "empty message");
            JsonObject from = new JsonObject();
            from.add("id", user.get("id"));
            from.add("name", user.get("name"));
            JsonObject message = message(text, from);
            chat(user).add(message);
            return message.deepCopy();
        }
    }

    /** Kept in the user's "support_chats" with its name, category and first message. */
    private Object createChat(StubServer.Req r) {
        synchronized (state) {
            JsonObject user = r.user();
            String name = r.query("chatName");
            String text = r.query("message");
            String category = r.query("categoryId");
            if (name == null || name.isBlank() || text == null || text.isBlank() || category == null || category.isBlank()) {
                throw new StubServer.HttpError(400, "chatName, message and categoryId are needed");
            }
            if (!user.has("support_chats")) user.add("support_chats", new JsonArray());
            JsonArray chats = user.getAsJsonArray("support_chats");
            JsonObject from = new JsonObject();
            from.add("id", user.get("id"));
            from.add("name", user.get("name"));
            JsonArray messages = new JsonArray();
            messages.add(message(text, from));
            JsonObject chat = new JsonObject();
            chat.addProperty("chat_id", user.get("id").getAsInt() + "-" + (chats.size() + 1));
            chat.addProperty("name", name);
            chat.addProperty("category_id", category);
            chat.add("messages", messages);
            chats.add(chat);
            JsonObject out = new JsonObject();
            out.add("chat_id", chat.get("chat_id"));
            return out;
        }
    }

    /** The user's support chat, opened with the welcome line of the support user. */
    private JsonArray chat(JsonObject user) {
        if (!user.has("support_chat")) {
            JsonArray chat = new JsonArray();
            chat.add(message(SUPPORT.get("welcome").getAsString(), SUPPORT.getAsJsonObject("support_user").deepCopy()));
            user.add("support_chat", chat);
        }
        return user.getAsJsonArray("support_chat");
    }

    private JsonObject message(String text, JsonObject from) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextMessageId++);
        message.addProperty("message", text);
        message.add("user", from);
        message.addProperty("send_date", Listings.iso(StubState.nowSeconds()));
        return message;
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        out.add("meta", meta);
        return out;
    }

    private static JsonObject load() {
        try (InputStream in = SupportEndpoints.class.getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
