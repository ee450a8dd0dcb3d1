/*
 * Fetches league info for a set of league ids by supplying request hooks to BaseBettingInteractor.
 * makeCall turns the id array into one string and asks BettingApi for it in a BIG_9 language.
 * getLifetime gives every request the same lifetime.
 */
package org.dorvarel.model.remote.api.rest.leagues;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.leagues.LeaguesInfoModel;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class LeagueInteractor extends BaseBettingInteractor<LeaguesInfoModel, int[]> {
    /**
     * The value is 600000, ten times the 60 * 1000 that the match interactors use.
     */
    private final static long LIFETIME = 600000L;

    @Inject
    public LeagueInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<LeaguesInfoModel> makeCall(BettingApi mRetrofitService, int[] id, Bundle args, String token) {
        return mRetrofitService.getLeagueInfo(Convertor.intArrayToString(id),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public void invalidate(int[] id) {

    }

    @Override
    public long getLifetime(int[] id, Bundle bundle) {
        return LIFETIME;
    }

}
