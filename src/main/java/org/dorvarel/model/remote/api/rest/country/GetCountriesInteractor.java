/*
 * Fetches the country list from the betting API as an injected singleton on BaseBettingInteractor.
 * makeCall sends only the token and a short language code, and getLifetime reports a fixed 600000.
 * No UserService is taken, so nothing here varies by user.
 */
package org.dorvarel.model.remote.api.rest.country;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.country.CountryResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCountriesInteractor extends BaseBettingInteractor<CountryResponseModel, Void> {
    /**
     * 600000 is ten times the history interactor's 60000 and is returned for every request.
     */
    private static final long LIFETIME = 600000L;

    @Inject
    public GetCountriesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<CountryResponseModel> makeCall(BettingApi bettingApi, Void id, Bundle params, String token) {
        return bettingApi.getCountryList(token, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return LIFETIME;
    }
}
