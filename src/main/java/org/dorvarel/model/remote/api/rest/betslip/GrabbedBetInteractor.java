/*
 * Requests grabbed bets through BettingApi for a long[] key, the session id and a language code.
 * It keeps nothing: invalidate is empty and getLifetime returns 0.
 */
package org.dorvarel.model.remote.api.rest.betslip;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetResponseModel;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GrabbedBetInteractor extends BaseBettingInteractor<GrabbedBetResponseModel, long[]> {

    @Inject
    public GrabbedBetInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(long[] key) {
        // no cache
    }

    @Override
    protected Call<GrabbedBetResponseModel> makeCall(BettingApi bettingApi, long[] key, Bundle params, String sid) {
        return bettingApi.getGrabbedBets(Convertor.longArrayToString(key), SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9), sid);
    }

    @Override
    public long getLifetime(long[] key, Bundle params) {
        return 0;
    }
}
