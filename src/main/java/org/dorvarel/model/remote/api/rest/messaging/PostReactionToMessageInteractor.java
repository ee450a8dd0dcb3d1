package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;

import retrofit2.Call;

/**
 * Reacts to a message, given by "messageId" and "reactionId" in params, and answers with the
 * updated message. The id is only handed back to the listener.
 */
@Singleton
public class PostReactionToMessageInteractor extends BaseMessagingInteractor<ExtendedMessageModel, Integer> {

    @Inject
    public PostReactionToMessageInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ExtendedMessageModel> makeCall(MessagingApi gateway, Integer id, Bundle params, String accessToken) {
        return gateway.postReactionToMessage(accessToken, params.getInt("messageId"), params.getInt("reactionId"));
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return 0L;
    }
}
