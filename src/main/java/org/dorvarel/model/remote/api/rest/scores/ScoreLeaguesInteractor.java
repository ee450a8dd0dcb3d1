/*
 * Loads one page of leagues for a sport id for the scores screen. getHash and makeCall read the
 * same bundle keys: timestamp, offset, limit and searchTerm. makeCall also reads filter and turns
 * it, with the timestamp, into a type string through DateHelper.
 */
package org.dorvarel.model.remote.api.rest.scores;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipModel;
import org.dorvarel.ui.fragment.score.ScoreFilter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ScoreLeaguesInteractor extends BaseBettingInteractor<ChampionshipModel, Integer> {

    /**
     * 60000 ms, returned for every sport id.
     */
    private static final long LIFETIME = TimeUnit.MINUTES.toMillis(1);

    @Override
    public int getHash(Integer id, Bundle bundle) {
        long timestamp = bundle.getLong("timestamp");
        int offset = bundle.getInt("offset");
        int limit = bundle.getInt("limit");
        String term = bundle.getString("searchTerm");
        return HashCoder.hashCode(id, timestamp, offset, limit, term);
    }

    @Inject
    public ScoreLeaguesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ChampionshipModel> makeCall(BettingApi api, Integer sportId, Bundle bundle, String authorization) {
        // The bundle is read without a null check, so a null bundle throws NullPointerException.
        long timestamp = bundle.getLong("timestamp");
        int offset = bundle.getInt("offset");
        int limit = bundle.getInt("limit");
        String term = bundle.getString("searchTerm");

        // A missing filter reads as null and is passed to DateHelper as it is.
        ScoreFilter filter = (ScoreFilter) bundle.getSerializable("filter");
        String type = DateHelper.typeFromTimestampAndFilter(timestamp, filter);
        // The language code comes from the SMALL_2 group.
        String supportedLanguage = SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2);
        return api.getScoreLeagues(authorization, sportId, offset, limit, type, term, supportedLanguage);
    }

    @Override
    public long getLifetime(Integer sportId, Bundle params) {
        return LIFETIME;
    }
}
