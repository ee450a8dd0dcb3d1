/*
 * Pages through the chat list via MessagingApi. The base class calls makeCall with the gateway,
 * the token and a params Bundle, and the paging cursor is the only value taken from that Bundle.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.ChatModel;

import retrofit2.Call;

/**
 * One page of the user's chats; the next page is asked for with the "continuationToken" in params.
 */
@Singleton
public class GetChatsInteractor extends BaseMessagingInteractor<PageModel<ChatModel>, Void> {

    @Inject
    public GetChatsInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<PageModel<ChatModel>> makeCall(MessagingApi gateway, Void id, Bundle params, String accessToken) {
        // params must not be null here. When it lacks the key, getString yields null, and that
        // null is what the endpoint receives.
        return gateway.getChats(accessToken, params.getString("continuationToken"));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0L;
    }
}
