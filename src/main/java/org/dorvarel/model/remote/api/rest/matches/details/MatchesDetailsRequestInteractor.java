/*
 * Builds the request for one match's details and keeps the result only briefly. getHash mixes the
 * match id with the device's default language. invalidate reuses that same hash to drop the stored
 * entry, so the two methods must stay in step. makeCall asks the API for the details in a language
 * picked from the BIG_9 group.
 */
package org.dorvarel.model.remote.api.rest.matches.details;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.LogUtil;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

import static org.dorvarel.utils.SupportedLanguagesManager.getSupportedLanguage;

public class MatchesDetailsRequestInteractor extends BaseBettingInteractor<MatchDetailsModel, Integer> {
    /**
     * 5 * 1000 = 5000, a twelfth of the 60 * 1000 used by the stats interactors, so details are
     * refetched more often.
     */
    private static final long LIFETIME = 5 * 1000;

    public MatchesDetailsRequestInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(Integer matchId) {
        // args is passed as null because getHash ignores it. The key removed matches the stored
        // one only if the default locale is the same as when the entry was stored.
        removeFromCache(getHash(matchId, null));
    }

    @Override
    public int getHash(Integer matchId, Bundle args) {
        // The Bundle plays no part here, so requests for one match id differ in key only by the
        // device language.
        return HashCoder.hashCode(matchId, Locale.getDefault().getLanguage());
    }

    @Override
    protected Call<MatchDetailsModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // The two timing marks wrap only the creation of the Call. Retrofit sends nothing until
        // the returned Call is executed or enqueued.
        LogUtil.INSTANCE.addStartTime("MatchesDetailsInfo", "Request begin");
        Call<MatchDetailsModel> matchesDetails =  betApi.getMatchDetails(matchId, token,
                getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
        LogUtil.INSTANCE.addStartTime("MatchesDetailsInfo", "Request end");
        return matchesDetails;
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        return LIFETIME;
    }
}
