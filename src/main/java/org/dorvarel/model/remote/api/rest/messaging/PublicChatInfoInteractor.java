/*
 * Resolves the public chat of a match through MessagingApi. makeCall passes the token and the Long
 * match id and returns the unexecuted Retrofit call.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.messaging.ChatInfoModel;

import retrofit2.Call;

/**
 * Information on the public chat of a match; the id is the match id.
 */
@Singleton
public class PublicChatInfoInteractor extends BaseMessagingInteractor<ChatInfoModel, Long> {

    @Inject
    public PublicChatInfoInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ChatInfoModel> makeCall(MessagingApi gateway, Long id, Bundle params, String accessToken) {
        // The key here is a match id, while GetPublicChatMessagesInteractor takes the chat id.
        // params are ignored.
        return gateway.getPublicChatInfo(accessToken, id);
    }

    @Override
    public long getLifetime(Long id, Bundle params) {
        return 0L;
    }
}
