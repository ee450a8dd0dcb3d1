/*
 * Fetches every subscription for the token passed in as a SubscriptionResponse by supplying one
 * Retrofit call to BaseBettingInteractor. The call carries the Integer request and a language
 * chosen from the DEFAULT_4 group.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.subscription.SubscriptionResponse;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetAllSubscriptionsInteractor extends BaseBettingInteractor<SubscriptionResponse, Integer> {

    @Inject
    public GetAllSubscriptionsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SubscriptionResponse> makeCall(BettingApi api, Integer request, Bundle b, String token) {
        // The Integer request goes to getSubscriptions right after the token, and the Bundle is
        // never read.
        return api.getSubscriptions(token, request, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(Integer request, Bundle b) {
        return 0;
    }
}
