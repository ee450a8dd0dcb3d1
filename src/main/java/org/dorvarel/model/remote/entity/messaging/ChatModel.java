/*
 * One chat row as the server sends it: the ids of the chat and of the other party, a name, a
 * photo, the last message with its date, and a read flag. Gson fills every field, and only the
 * type is converted when it is read.
 */
package org.dorvarel.model.remote.entity.messaging;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.dorvarel.ui.fragment.messaging.ChatType;

public class ChatModel {

    @SerializedName("chat_id")
    private long chatId;

    @SerializedName("correspondent_id")
    private long correspondentId;

    /**
     * The type is kept as the raw string. getType() converts it through ChatType.fromString on
     * every call, so the conversion rules, including the result for an unknown or null string,
     * live in ChatType.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("last_message_text")
    private String lastMessageText;

    /**
     * Gson turns the JSON value into a Date using the date handling set on the Gson instance that
     * parses this model.
     */
    @SerializedName("last_message_date")
    private Date lastMessageDate;

    @SerializedName("is_read")
    private boolean read;

    public long getChatId() {
        return chatId;
    }

    public long getCorrespondentId() {
        return correspondentId;
    }

    public ChatType getType() {
        return ChatType.fromString(type);
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    public boolean isRead() {
        return read;
    }
}
