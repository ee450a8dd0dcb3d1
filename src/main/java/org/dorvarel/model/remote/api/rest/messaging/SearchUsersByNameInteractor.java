/*
 * Runs the messaging user search through MessagingApi. The String key is the search term and a
 * cursor from params selects the page; both are sent with the token.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;

import retrofit2.Call;

/**
 * One page of the users whose name matches the term given as the id.
 */
@Singleton
public class SearchUsersByNameInteractor extends BaseMessagingInteractor<PageModel<CorrespondentModel>, String> {

    @Inject
    public SearchUsersByNameInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<PageModel<CorrespondentModel>> makeCall(MessagingApi gateway, String id, Bundle params, String accessToken) {
        // params must be non-null, and without "continuationToken" null is sent.
        // V7SearchUsersInteractor also searches users but pages by offset and limit instead.
        return gateway.searchUsersByName(accessToken, id, params.getString("continuationToken"));
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return 0L;
    }
}
