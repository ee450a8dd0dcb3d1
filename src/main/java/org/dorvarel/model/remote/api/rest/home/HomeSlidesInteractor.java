/*
 * Requests the home screen slides, sending the token and the language code of the default Locale,
 * and ignores params and the Bundle. getLifetime returns LIFETIME, 900000, for every call, which
 * is fifteen times the value HomeHotMatchesInteractor reports.
 */
package org.dorvarel.model.remote.api.rest.home;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.homescreen.HomescreenSlidesModel;

import retrofit2.Call;

@Singleton
public class HomeSlidesInteractor extends BaseBettingInteractor<ResponseModel<HomescreenSlidesModel>, Void> {

    /**
     * A single constant covers every request, because neither params nor the bundle affects the
     * lifetime.
     */
    private static final long LIFETIME = 900000L;

    @Inject
    public HomeSlidesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<HomescreenSlidesModel>> makeCall(BettingApi client, Void params, Bundle requestParams, String token) {
        // Locale.getDefault().getLanguage() gives the bare language code, for example "en" for an
        // en_US default. It is read afresh on each call, so a locale change reaches the next
        // request.
        return client.getHomescreenSlides(
                token,
                Locale.getDefault().getLanguage()
        );
    }

    @Override
    public long getLifetime(Void params, Bundle requestParams) {
        return LIFETIME;
    }
}
