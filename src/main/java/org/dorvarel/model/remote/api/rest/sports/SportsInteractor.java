/*
 * Singleton interactor that loads the sports list through BettingApi.getSports, in a language
 * chosen from the SMALL_2 supported-language group. It builds on the cached shared base class,
 * with no key, and names BettingApi as the API type.
 */
package org.dorvarel.model.remote.api.rest.sports;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.entity.sports.SportsModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SportsInteractor extends BaseCachedSharedInteractor<SportsModel, Void, BettingApi> {
    /**
     * 5 * 60 * 1000 gives 300,000, five minutes counted in milliseconds, and is returned for every
     * key and data bundle.
     */
    private static final long LIFETIME = 5 * 60 * 1000;

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }

    @Inject
    public SportsInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<SportsModel> makeCall(BettingApi RestApi, Void params, Bundle data) {
        // The key and the bundle are ignored; only the chosen language reaches the request.
        return RestApi.getSports(SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Void params, Bundle data) {
        return LIFETIME;
    }

    /**
     * The override is empty, so an invalidate request does nothing in this class.
     */
    @Override
    public void invalidate(Void undefined) {

    }
}
