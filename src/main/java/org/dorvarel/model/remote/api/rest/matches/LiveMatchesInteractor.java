/*
 * Fetches live matches for a filter. makeCall asks BettingApi.getMatches for the "live" set,
 * passing the filter's shortcut and a SMALL_2 language. getLifetime returns one fixed value, and
 * getHash keys requests on the filter plus the device language.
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
public class LiveMatchesInteractor extends BaseBettingInteractor<MatchesModel, FilterController.MatchesFilter> {
    /**
     * 60 * 1000 = 60000, the same value as the LIVE lifetime in ChampionshipInteractor.
     */
    private final static long LIFETIME = 60 * 1000;
    @Inject
    public LiveMatchesInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<MatchesModel> makeCall(BettingApi bettingApi, FilterController.MatchesFilter id, Bundle args,
            String token) {
        // The filter argument must be non-null because its shortcut is read, and the args and
        // token are not used.
        return bettingApi.getMatches("live", id.getShortcut(),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public void invalidate(FilterController.MatchesFilter id) {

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
