/*
 * Asks the server to boost the user's level via BettingApi.boostLevel, then refreshes user data
 * held in UserService. makeCall sends the auth header and a language code from group SMALL_2.
 * onBeforeListenersNotified runs for each fetched message and, when the result is a successful
 * non-null one, invalidates and then resyncs parts of the profile. getLifetime is 0, and
 * invalidate does nothing.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.shop.BoostResultResponseModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class MakeBoostLevelInteractor extends BaseBettingInteractor<BoostResultResponseModel, Void> {

    /**
     * Injected once through the constructor and used only in onBeforeListenersNotified.
     */
    private final UserService userService;

    @Inject
    public MakeBoostLevelInteractor(Context appContext, UserService userService) {
        super(appContext);
        this.userService = userService;
    }

    @Override
    protected Call<BoostResultResponseModel> makeCall(BettingApi api, Void aVoid, Bundle nextUrlBundle, String authRequestHeader) {
        return api.boostLevel(authRequestHeader, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    protected void onBeforeListenersNotified(FetchedResponseMessage<BoostResultResponseModel, Void> message) {
        // The base handling runs first, whatever the outcome of the boost.
        super.onBeforeListenersNotified(message);
        // Both checks must pass. A SUCCESS stat with a null model, or any other stat, leaves the
        // user data untouched.
        if (message.getStat() == FetchStat.SUCCESS && message.getModel() != null) {
            // GENERAL, PROGRESS and RANKS are invalidated and then synced, in that order, so all
            // three are refreshed together after a boost.
            userService.invalidate(UserService.InfoKind.GENERAL, UserService.InfoKind.PROGRESS, UserService.InfoKind.RANKS);
            userService.syncProfile(UserService.InfoKind.GENERAL, UserService.InfoKind.PROGRESS, UserService.InfoKind.RANKS);
        }
    }

    @Override
    public void invalidate(Void cacheSignature) {

    }

    @Override
    public long getLifetime(Void aVoid, Bundle nextUrlBundle) {
        return 0;
    }
}
