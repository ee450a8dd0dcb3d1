/*
 * Loads full details for one team id as a SingleTeamModel. Its key includes the device's default
 * language, so the same team requested under two locales produces two keys.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.teams.SingleTeamModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SingleTeamInfoInteractor extends BaseBettingInteractor<SingleTeamModel, Integer> {

    /**
     * 60000, a tenth of the 600000 that the other two team interactors return.
     */
    private static final long LIFETIME = 60000;

    @Inject
    public SingleTeamInfoInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(Integer request, Bundle b) {
        // For example, team 7 requested while the default language is "en" and again under "de"
        // produces two different hashes. The language actually sent to the API comes from
        // SupportedLanguagesManager, not from this Locale.
        return HashCoder.hashCode(request, Locale.getDefault().getLanguage());
    }

    @Override
    public Call<SingleTeamModel> makeCall(BettingApi api, Integer request, Bundle b, String token) {
        // The Bundle and the token are unused; makeCall is public here, whereas the subscription
        // interactors keep it protected.
        return api.getFullTeamInfo(request, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer request, Bundle b) {
        return LIFETIME;
    }

    @Override
    public void invalidate(Integer request) {

    }
}
