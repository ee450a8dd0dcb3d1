/*
 * Fetches ex-bet statistics for one id and one StatsType. makeCall takes the int under "id" from
 * params and the type's short title, then passes both with the token to BettingApi.getExBetStats.
 * getHash combines the same pair through HashCoder, and getLifetime returns the fixed LIFETIME
 * whatever the arguments are.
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
import org.dorvarel.model.remote.entity.user.stats.UserExBetsStatsModel;
import org.dorvarel.utils.HashCoder;

import retrofit2.Call;

@Singleton
public class UserExBetsStatsInteractor extends BaseBettingInteractor<ResponseModel<UserExBetsStatsModel>, StatsType> {

    /**
     * 300000, that is five minutes if the value is read as milliseconds; the balance-chart
     * interactor uses the same figure.
     */
    private static final long LIFETIME = 5 * 60 * 1000;

    @Inject
    public UserExBetsStatsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserExBetsStatsModel>> makeCall(BettingApi api, StatsType statsType, Bundle params, String token) {
        return api.getExBetStats(token, params.getInt("id"), statsType.getShortTitle());
    }

    @Override
    public int getHash(StatsType statsType, Bundle params) {
        // The hash uses exactly the inputs that shape the request, so two calls that send the same
        // type and id produce the same value.
        return HashCoder.hashCode(statsType, params.getInt("id"));
    }

    @Override
    public long getLifetime(StatsType statsType, Bundle params) {
        return LIFETIME;
    }
}
