/*
 * Fetches head-to-head data for a match in a language from the SMALL_2 group, keeping each result
 * for 60 * 1000. It overrides neither invalidate nor getHash, so both come from
 * BaseBettingInteractor as they stand.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

import static org.dorvarel.utils.SupportedLanguagesManager.getSupportedLanguage;

@Singleton
public class Head2HeadInteractor extends BaseBettingInteractor<Head2HeadResponseModel, Integer> {
    /**
     * 60 * 1000 = 60000, the same as highlights, lineups, standings stats and statistics.
     */
    private static final long LIFETIME = 60 * 1000;

    @Inject
    public Head2HeadInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<Head2HeadResponseModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // SMALL_2 is the same group used by the other match-stats interactors in this package.
        return betApi.getHead2Head(matchId, token, getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        return LIFETIME;
    }

}
