/*
 * Sends one text message into the support chat: makeCall reads the text from the params bundle
 * under "message" and passes it with the access token to the messaging gateway. The String id goes
 * unused, and getLifetime is zero for every input.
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

@Singleton
public class SendSupportMessageInteractor extends BaseMessagingInteractor<MessageModel, String> {

    @Inject
    public SendSupportMessageInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<MessageModel> makeCall(MessagingApi gateway, String id, Bundle params, String accessToken) {
        // If the bundle lacks a "message" entry, getString returns null and that null is what gets
        // passed on.
        return gateway.sendSupportChatMessage(accessToken, params.getString("message"));
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return 0L;
    }
}
