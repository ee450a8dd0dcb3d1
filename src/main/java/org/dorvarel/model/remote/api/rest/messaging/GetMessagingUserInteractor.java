/*
 * Looks up a chat correspondent through MessagingApi. makeCall passes the token and the Long user
 * id to the gateway and returns the call unexecuted.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;
import org.dorvarel.model.remote.api.rest.base.BaseMessagingInteractor;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;

import retrofit2.Call;

/**
 * The user on the other side of a private chat; the id is the user id.
 */
@Singleton
public class GetMessagingUserInteractor extends BaseMessagingInteractor<CorrespondentModel, Long> {

    @Inject
    public GetMessagingUserInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<CorrespondentModel> makeCall(MessagingApi gateway, Long id, Bundle params, String accessToken) {
        // This method does not read params, so the user is chosen by the key alone.
        return gateway.getMessagingUser(accessToken, id);
    }

    @Override
    public long getLifetime(Long id, Bundle params) {
        return 0L;
    }
}
