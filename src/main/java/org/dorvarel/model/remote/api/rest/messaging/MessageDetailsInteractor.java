/*
 * Loads a single message through MessagingApi. makeCall forwards the token and the Long message id
 * to the gateway and returns the Retrofit call without executing it.
 */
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
 * One message with its reactions; the id is the message id.
 */
@Singleton
public class MessageDetailsInteractor extends BaseMessagingInteractor<ExtendedMessageModel, Long> {

    @Inject
    public MessageDetailsInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ExtendedMessageModel> makeCall(MessagingApi gateway, Long id, Bundle params, String accessToken) {
        // params are ignored. GetCommentsInteractor takes the same message id, but unlike it, this
        // call has no paging cursor.
        return gateway.getMessageDetails(accessToken, id);
    }

    @Override
    public long getLifetime(Long id, Bundle params) {
        return 0L;
    }
}
