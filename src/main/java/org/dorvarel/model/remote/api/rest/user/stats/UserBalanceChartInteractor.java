/*
 * Fetches balance-chart data for one id and one StatsType. makeCall reads the int stored under
 * "id" in params and the type's short title, then sends both with the token to
 * BettingApi.getBalanceChartInfo. getHash builds its value from the same two inputs through
 * HashCoder, and getLifetime reports the fixed LIFETIME for every request.
 */
package org.dorvarel.model.remote.api.rest.user.stats;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.stats.StatsType;
import org.dorvarel.model.remote.entity.user.stats.UserBalanceChartModel;
import org.dorvarel.utils.HashCoder;

import retrofit2.Call;

@Singleton
public class UserBalanceChartInteractor extends BaseBettingInteractor<ResponseModel<UserBalanceChartModel>, StatsType> {

    /**
     * 5 * 60 * 1000 = 300000, which is five minutes when counted in milliseconds.
     */
    private static final long LIFETIME = 5 * 60 * 1000;

    @Inject
    public UserBalanceChartInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserBalanceChartModel>> makeCall(BettingApi api, StatsType statsType, Bundle params, String token) {
        // params must be non-null. Bundle.getInt yields 0 when "id" is absent, so a missing id is
        // sent as 0.
        return api.getBalanceChartInfo(token, params.getInt("id"), statsType.getShortTitle());
    }

    @Override
    public int getHash(StatsType statsType, Bundle params) {
        return HashCoder.hashCode(statsType, params.getInt("id"));
    }

    @Override
    public long getLifetime(StatsType statsType, Bundle params) {
        return LIFETIME;
    }
}
