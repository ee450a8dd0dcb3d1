/*
 * Sends a direct message through MessagingApi. The Long key names the recipient and params supply
 * the text; both go to the gateway with the token.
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
 * Sends a private message to the user given as the id; the text comes under "message".
 */
@Singleton
public class SendPrivateMessasgesInteractor extends BaseMessagingInteractor<MessageModel, Long> {

    @Inject
    public SendPrivateMessasgesInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<MessageModel> makeCall(MessagingApi gateway, Long id, Bundle params, String accessToken) {
        // params must be non-null, and a missing "message" key is sent as a null text. The call
        // yields a MessageModel.
        return gateway.sendPrivateMessage(accessToken, id, params.getString("message"));
    }

    @Override
    public long getLifetime(Long id, Bundle params) {
        return 0L;
    }
}
