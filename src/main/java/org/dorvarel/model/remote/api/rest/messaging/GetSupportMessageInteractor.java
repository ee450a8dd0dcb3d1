/*
 * Builds the request for one page of support chat messages: makeCall sends the access token and a
 * continuation token taken from the params bundle to the messaging gateway. The String id is not
 * read, and getLifetime returns zero for every id and bundle.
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

@Singleton
public class GetSupportMessageInteractor extends BaseMessagingInteractor<PageModel<ExtendedMessageModel>, String> {

    @Inject
    public GetSupportMessageInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<PageModel<ExtendedMessageModel>> makeCall(MessagingApi gateway, String id, Bundle params, String accessToken) {
        // When the bundle has no "continuationToken" entry, Bundle.getString gives null, and that
        // null is what goes to the gateway.
        return gateway.getSupportChatMessages(accessToken, params.getString("continuationToken"));
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return 0L;
    }
}
