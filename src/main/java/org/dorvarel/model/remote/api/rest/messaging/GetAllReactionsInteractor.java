package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.messaging.ReactionModel;

import retrofit2.Call;

/**
 * The reactions a message can get. The id is not sent: it comes back on the response, so each
 * caller can tell its own request.
 */
@Singleton
public class GetAllReactionsInteractor extends BaseMessagingInteractor<List<ReactionModel>, Integer> {

    private static final long LIFETIME = 60 * 60 * 1000L;

    @Inject
    public GetAllReactionsInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<List<ReactionModel>> makeCall(MessagingApi gateway, Integer id, Bundle params, String accessToken) {
        return gateway.getAllReactions(accessToken);
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return LIFETIME;
    }
}
