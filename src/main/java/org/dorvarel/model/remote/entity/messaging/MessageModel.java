/*
 * A single chat message: an id, the text, the author as a CorrespondentModel, and a send time that
 * Gson parses into a Date. Gson sets every field, and the class has no setters.
 */
package org.dorvarel.model.remote.entity.messaging;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MessageModel {

    @SerializedName("id")
    private int id;

    @SerializedName("message")
    private String message;

    @SerializedName("user")
    private CorrespondentModel user;

    @SerializedName("send_date")
    private Date sendDate;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public CorrespondentModel getUser() {
        return user;
    }

    public Date getSendDate() {
        return sendDate;
    }
}
