/*
 * Writes a comment via MessagingApi. The base class gives makeCall the token, the Long message id
 * and the Bundle, and only the text is read from the Bundle.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.messaging.MessageModel;

import retrofit2.Call;

/**
 * Posts a comment under a message; the id is the message id and the text comes under "message".
 */
@Singleton
public class PostCommentToMessageInteractor extends BaseMessagingInteractor<MessageModel, Long> {

    @Inject
    public PostCommentToMessageInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<MessageModel> makeCall(MessagingApi gateway, Long id, Bundle params, String accessToken) {
        // params must be non-null. An absent "message" key becomes a null text, which is sent as
        // is.
        return gateway.postCommentToMessage(accessToken, id, params.getString("message"));
    }

    @Override
    public long getLifetime(Long id, Bundle params) {
        return 0L;
    }
}
