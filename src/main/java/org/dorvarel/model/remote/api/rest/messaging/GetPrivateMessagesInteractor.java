/*
 * Fetches private chat history a page at a time through MessagingApi. The Long key names the
 * correspondent and the params Bundle carries the cursor; both are sent with the token.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;

import retrofit2.Call;

/**
 * One page of the private chat with a user; the id is the correspondent user id.
 */
@Singleton
public class GetPrivateMessagesInteractor extends BaseMessagingInteractor<PageModel<ExtendedMessageModel>, Long> {

    @Inject
    public GetPrivateMessagesInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<PageModel<ExtendedMessageModel>> makeCall(MessagingApi gateway, Long id, Bundle params, String accessToken) {
        // params must be non-null. Without "continuationToken", getString returns null and null is
        // sent. The key stays the same across all pages of one chat.
        return gateway.getPrivateMessages(accessToken, id, params.getString("continuationToken"));
    }

    @Override
    public long getLifetime(Long id, Bundle params) {
        return 0L;
    }
}
