/*
 * Loads the subscription state of one match as a MakeSubscriptionModel, keyed by match id, using a
 * language from the SMALL_2 group. Unlike the subscribe and remove calls, it hands the base class
 * a non-zero value from getLifetime.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.subscription.MakeSubscriptionModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetSingleMatchSubscriptionsInteractor extends BaseBettingInteractor<MakeSubscriptionModel, Integer> {

    /**
     * Returned by getLifetime. It is ten times SingleTeamInfoInteractor's 60000 and equals the
     * value used by SearchTeamsInteractor and TeamInfoInteractor.
     */
    private static final long LIFETIME= 600000;

    @Inject
    public GetSingleMatchSubscriptionsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<MakeSubscriptionModel> makeCall(BettingApi api, Integer matchId, Bundle b, String token) {
        // Only the token, the match id and the language reach the API; the Bundle is ignored.
        // getHash is not overridden here, so the base class's own key is used.
        return api.getMatchSuubscription(token, matchId, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer request, Bundle b) {
        return LIFETIME;
    }


}
