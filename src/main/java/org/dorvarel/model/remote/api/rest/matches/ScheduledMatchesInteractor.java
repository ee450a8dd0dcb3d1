/*
 * Fetches upcoming matches for a filter. makeCall asks BettingApi.getMatches for the "future" set,
 * passing the filter shortcut and a SMALL_2 language. getHash keys on the filter and device
 * language in the same way LiveMatchesInteractor does.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.ui.FilterController;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ScheduledMatchesInteractor extends BaseBettingInteractor<MatchesModel, FilterController.MatchesFilter> {
    /**
     * 0 * 1000 evaluates to 0, so getLifetime returns 0 for every request.
     */
    private final static long LIFETIME = 0 * 1000;
    @Inject
    public ScheduledMatchesInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<MatchesModel> makeCall(BettingApi bettingApi, FilterController.MatchesFilter id, Bundle args,
            String token) {
        // The "future" string is the only difference from the live request, and the args and token
        // are unused.
        return bettingApi.getMatches("future", id.getShortcut(),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(FilterController.MatchesFilter id, Bundle args) {
        return LIFETIME;
    }

    @Override
    public int getHash(FilterController.MatchesFilter id, Bundle parameters) {
        return HashCoder.hashCode(id, Locale.getDefault().getLanguage());
    }
}
