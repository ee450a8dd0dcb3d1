/*
 * Sends one request that removes all subscriptions tied to the token. Request and result are both
 * Void because only the token is sent and no response body is mapped.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class RemoveAllMatchSubscriptionsInteractor extends BaseBettingInteractor<Void, Void> {

    @Inject
    public RemoveAllMatchSubscriptionsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<Void> makeCall(BettingApi api, Void request, Bundle b, String token) {
        // The request and the Bundle are ignored; since Void has no instances, callers can only
        // pass null as the request.
        return api.removeAllSubscriptions(token);
    }

    @Override
    public long getLifetime(Void request, Bundle b) {
        return 0;
    }


}
