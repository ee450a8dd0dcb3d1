/*
 * Loads one user's achievements by integer id through BettingApi, with a fixed lifetime of 60000
 * and cache removal for each id on its own.
 */
package org.dorvarel.model.remote.api.rest.achievements;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.achievements.AchievementModel;

import retrofit2.Call;

@Singleton
public class UserAchievementsInteractor extends BaseBettingInteractor<AchievementModel, Integer> {

    /**
     * 60 * 1 * 1000 = 60000; the int widens to long when getLifetime returns it.
     */
    private static final int LIFETIME = 60 * 1 * 1000;

    @Inject
    public UserAchievementsInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(Integer key) {
        removeFromCache(getHash(key, null));
    }

    @Override
    public Call<AchievementModel> makeCall(BettingApi bettingApi, Integer key, Bundle params, String sid) {
        return bettingApi.getAchievementsById(key);
    }

    @Override
    public long getLifetime(Integer key, Bundle params) {
        return LIFETIME;
    }
}
