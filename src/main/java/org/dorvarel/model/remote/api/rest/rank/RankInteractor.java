/*
 * Fetches the rankings for one RankType through BettingApi. It runs as a singleton on
 * BaseBettingInteractor, which asks it for the call to make and for the lifetime of each request.
 */
package org.dorvarel.model.remote.api.rest.rank;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.rank.RankModel;
import org.dorvarel.model.remote.entity.rank.RankType;

import retrofit2.Call;

@Singleton
public class RankInteractor extends BaseBettingInteractor<RankModel, RankType> {

    /**
     * Five minutes in milliseconds, 5 × 60 × 1000 = 300000. It is returned for every RankType.
     */
    private static final long LIFETIME = TimeUnit.MINUTES.toMillis(5);

    @Override
    public Call<RankModel> makeCall(BettingApi api, RankType id, Bundle bundle, String authToken) {
        // The enum constant is sent as its toString() text, together with the auth token.
        return api.getRankings(id.toString(), authToken);
    }

    @Override
    public long getLifetime(RankType id, Bundle bundle) {
        return LIFETIME;
    }

    @Inject
    public RankInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(RankType id) {
    }
}
