/*
 * Fetches the support correspondent's details as a CorrespondentModel: makeCall passes only the
 * access token to the messaging gateway. The Void id and the params bundle are not read, and
 * getLifetime returns zero for any key.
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

@Singleton
public class GetSupportUserInfoInteractor extends BaseMessagingInteractor<CorrespondentModel, Void> {

    @Inject
    public GetSupportUserInfoInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<CorrespondentModel> makeCall(MessagingApi gateway, Void id, Bundle params, String accessToken) {
        // Since nothing from params is used, callers need not fill the bundle for this request.
        return gateway.getSupportUserInfo(accessToken);
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return 0L;
    }

}
