/*
 * Opens a support ticket via MessagingApi. makeCall reads all three request values from params and
 * passes them with the token; the key plays no part.
 */
package org.dorvarel.model.remote.api.rest.support;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.support.SupportChatDto;

import retrofit2.Call;

/**
 * Opens a support chat (ticket). Params carry "chatName", the first "message" and the
 * "categoryId"; the Void key is not used.
 */
@Singleton
public class CreateSupportChatInteractor extends BaseMessagingInteractor<SupportChatDto, Void> {

    @Inject
    public CreateSupportChatInteractor(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    protected Call<SupportChatDto> makeCall(MessagingApi gateway, Void id, Bundle params, String accessToken) {
        // params must be non-null, and each missing key is read as null and sent as null. All
        // three values are read as strings, including the category id.
        return gateway.createSupportChat(accessToken, params.getString("chatName"), params.getString("message"),
                params.getString("categoryId"));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0L;
    }
}
