/*
 * Holds a chat's message count; an absent key reads as 0.
 */
package org.dorvarel.model.remote.entity.messaging;

import com.google.gson.annotations.SerializedName;

public class ChatInfoModel {

    @SerializedName("message_count")
    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }
}
