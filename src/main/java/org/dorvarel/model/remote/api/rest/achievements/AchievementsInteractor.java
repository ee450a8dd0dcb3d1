/*
 * Loads the achievement list through BettingApi using the session id and a language code, and
 * stores it under a hash built from the device's default language rather than from any key.
 * getHash and invalidate work as a pair, so invalidate removes only the entry for the language
 * currently set on the device.
 */
package org.dorvarel.model.remote.api.rest.achievements;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.achievements.AchievementModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class AchievementsInteractor extends BaseBettingInteractor<AchievementModel, Void> {

    /**
     * 60 * 1000 = 60000, returned by getLifetime for every call.
     */
    private static final long LIFETIME = 60 * 1000;

    @Inject
    public AchievementsInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(Void key) {
        removeFromCache(getHash(key, null));
    }

    @Override
    public int getHash(Void key, Bundle params) {
        return HashCoder.hashCode(Locale.getDefault().getLanguage());
    }

    @Override
    protected Call<AchievementModel> makeCall(BettingApi bettingApi, Void key, Bundle params, String sid) {
        return bettingApi.getAchievements(sid, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return LIFETIME;
    }
}
