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
 * Removes the user's reaction from the message given by "messageId" in params and answers with the
 * updated message. The id is only handed back to the listener.
 */
@Singleton
public class DeleteReactionToMessageInteractor extends BaseMessagingInteractor<ExtendedMessageModel, Integer> {

    @Inject
    public DeleteReactionToMessageInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ExtendedMessageModel> makeCall(MessagingApi gateway, Integer id, Bundle params, String accessToken) {
        return gateway.deleteReactionToMessage(accessToken, params.getInt("messageId"));
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return 0L;
    }
}
