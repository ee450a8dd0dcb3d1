/*
 * Loads one page of matches for a league id for the scores screen. getHash and makeCall share the
 * bundle keys timestamp, offset and limit. makeCall also reads filter and converts it, with the
 * timestamp, into a type string through DateHelper.
 */
package org.dorvarel.model.remote.api.rest.scores;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.championship.specific.MatchesForLeagueModel;
import org.dorvarel.ui.fragment.score.ScoreFilter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ScoreMatchesInteractor extends BaseBettingInteractor<MatchesForLeagueModel, Integer> {

    /**
     * 60000 ms, returned for every league id.
     */
    private static final long LIFETIME = TimeUnit.MINUTES.toMillis(1);

    @Override
    public int getHash(Integer id, Bundle bundle) {
        long timestamp = bundle.getLong("timestamp");
        int offset = bundle.getInt("offset");
        int limit = bundle.getInt("limit");
        return HashCoder.hashCode(id, timestamp, offset, limit);
    }

    @Inject
    public ScoreMatchesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<MatchesForLeagueModel> makeCall(BettingApi api, Integer leagueId, Bundle bundle, String authorization) {
        // There is no null check on the bundle, so a null bundle throws NullPointerException.
        // Missing numeric keys give 0.
        long timestamp = bundle.getLong("timestamp");
        int offset = bundle.getInt("offset");
        int limit = bundle.getInt("limit");
        // A missing filter reads as null and is passed to DateHelper unchanged.
        ScoreFilter filter = (ScoreFilter) bundle.getSerializable("filter");
        String type = DateHelper.typeFromTimestampAndFilter(timestamp, filter);

        // The language code comes from the SMALL_2 group.
        String supportedLanguage = SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2);
        return api.getScoreMatches(authorization, leagueId, offset, limit, type, supportedLanguage);
    }

    @Override
    public long getLifetime(Integer leagueId, Bundle params) {
        return LIFETIME;
    }
}
