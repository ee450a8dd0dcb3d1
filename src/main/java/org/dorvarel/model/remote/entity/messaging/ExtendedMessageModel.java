/*
 * Wraps a chat message with its reactions, whether the user has reacted, and its comment count,
 * all read by Gson.
 */
package org.dorvarel.model.remote.entity.messaging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtendedMessageModel {

    @SerializedName("message")
    private MessageModel message;

    @SerializedName("reactions")
    private List<ReactionModel> reactions;

    @SerializedName("is_reacted")
    private boolean reacted;

    @SerializedName("comment_count")
    private int commentCount;

    public MessageModel getMessage() {
        return message;
    }

    /**
     * The message is the only part that can be replaced after parsing. The reactions, the reacted
     * flag and the comment count keep their parsed values.
     */
    public void setMessage(MessageModel message) {
        this.message = message;
    }

    public List<ReactionModel> getReactions() {
        return reactions;
    }

    public boolean isReacted() {
        return reacted;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
