/*
 * Loads one page of sports for the scores screen. The timestamp is the interactor's id. getHash is
 * not overridden, so the key comes from BaseBettingInteractor.
 */
package org.dorvarel.model.remote.api.rest.scores;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.ui.fragment.score.ScoreFilter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ScoreSportsInteractor extends BaseBettingInteractor<MatchesModel, Long> {

    private static final long LIFETIME = TimeUnit.MINUTES.toMillis(1);

    @Inject
    public ScoreSportsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<MatchesModel> makeCall(BettingApi api, Long timestamp, Bundle bundle, String authorization) {
        // Missing offset and limit fall back to 0 and 10, so an empty bundle requests offset 0
        // with limit 10.
        int offset = bundle.getInt("offset", 0);
        int limit = bundle.getInt("limit", 10);
        ScoreFilter filter = (ScoreFilter) bundle.getSerializable("filter");
        // The id itself is the timestamp handed to DateHelper, together with the filter, which may
        // be null.
        String type = DateHelper.typeFromTimestampAndFilter(timestamp, filter);

        // Uses the DEFAULT_4 language group, while the league and match interactors use SMALL_2.
        String supportedLanguage = SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4);
        return api.getScoreSports(authorization, offset, limit, type, supportedLanguage);
    }

    @Override
    public long getLifetime(Long aLong, Bundle bundle) {
        return LIFETIME;
    }
}
