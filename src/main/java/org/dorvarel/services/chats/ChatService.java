package org.dorvarel.services.chats;

import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.messaging.GetChatsInteractor;
import org.dorvarel.model.remote.entity.messaging.ChatModel;

/**
 * Keeps the number of the user's chats with unread messages.
 */
@Singleton
public class ChatService {
    private final GetChatsInteractor getChatsInteractor;
    private int unreadMessagesCount;

    @Inject
    public ChatService(GetChatsInteractor getChatsInteractor) {
        this.getChatsInteractor = getChatsInteractor;
    }

    public void refreshUnreadMessagesCount() {
        refreshUnreadMessagesCount(() -> { });
    }

    /**
     * Loads the first page of chats and counts those not read, then runs onCounted; a failed load
     * keeps the last count.
     */
    public void refreshUnreadMessagesCount(Runnable onCounted) {
        getChatsInteractor.load(message -> {
            if (message.getStat() != FetchStat.SUCCESS || message.getModel() == null
                    || message.getModel().getContent() == null) {
                return;
            }
            int count = 0;
            for (ChatModel chat : message.getModel().getContent()) {
                if (!chat.isRead()) {
                    count++;
                }
            }
            unreadMessagesCount = count;
            onCounted.run();
        }, null, new Bundle());
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }
}
