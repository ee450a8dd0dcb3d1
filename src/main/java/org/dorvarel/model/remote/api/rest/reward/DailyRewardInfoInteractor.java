/*
 * Loads the daily bonus information for the authorized user. The id type is Void, so the only
 * possible id is null, and makeCall sends just the authorization.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.reward.DailyRewardInfo;

import retrofit2.Call;

@Singleton
public class DailyRewardInfoInteractor extends BaseBettingInteractor<ResponseModel<DailyRewardInfo>, Void> {
    /**
     * One minute, 60000 ms. It is returned as the lifetime whatever the id or params.
     */
    private static final long LIFETIME = TimeUnit.MINUTES.toMillis(1);

    @Inject
    public DailyRewardInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<DailyRewardInfo>> makeCall(BettingApi api, Void id, Bundle params, String authorization) {
        // Both id and params are ignored, so every request differs only in its authorization.
        return api.getDailyBonusesInfo(authorization);
    }

    @Override
    public long getLifetime(Void o, Bundle params) {
        return LIFETIME;
    }
}
