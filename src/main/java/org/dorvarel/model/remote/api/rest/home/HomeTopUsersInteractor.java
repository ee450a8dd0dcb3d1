/*
 * Requests the top users shown on the home screen. makeCall sends the token and the language code
 * that SupportedLanguagesManager returns for the SINGLE group, and ignores params and the Bundle.
 * getLifetime returns LIFETIME, 900000, for every call, the same value HomeSlidesInteractor uses.
 */
package org.dorvarel.model.remote.api.rest.home;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.homescreen.HomescreenTopUsersModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class HomeTopUsersInteractor extends BaseBettingInteractor<ResponseModel<HomescreenTopUsersModel>, Void> {

    /**
     * It matches HomeSlidesInteractor's constant, but the two are separate fields, so changing one
     * leaves the other as it is.
     */
    private static final long LIFETIME = 900000L;

    @Inject
    public HomeTopUsersInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<HomescreenTopUsersModel>> makeCall(BettingApi client, Void params, Bundle requestParams, String token) {
        // The group passed here differs from the BIG_9 group used for hot matches, so the two home
        // requests may send different language codes for the same device setting.
        return client.getTopUsersForHomescreen(
                token,
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SINGLE)
        );
    }

    @Override
    public long getLifetime(Void params, Bundle requestParams) {
        return LIFETIME;
    }
}
