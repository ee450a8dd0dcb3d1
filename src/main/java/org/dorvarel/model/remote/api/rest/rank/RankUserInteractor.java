/*
 * Fetches the ranking data of one user, by integer id, through BettingApi on top of
 * BaseBettingInteractor. Results have a five-minute lifetime, and the stored result for one id can
 * be dropped.
 */
package org.dorvarel.model.remote.api.rest.rank;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.rank.RankByIdModel;

import retrofit2.Call;

@Singleton
public class RankUserInteractor extends BaseBettingInteractor<RankByIdModel, Integer> {

    /**
     * 300000 ms, the same for every user id.
     */
    private static final long LIFETIME = TimeUnit.MINUTES.toMillis(5);

    @Override
    public void invalidate(Integer id) {
        // Builds the key from the id and a null bundle. It therefore removes only an entry stored
        // under that same id-and-null-bundle key.
        removeFromCache(getHash(id, null));
    }

    @Inject
    public RankUserInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<RankByIdModel> makeCall(BettingApi api, Integer id, Bundle bundle, String authToken) {
        return api.getRanksById(id, authToken);
    }

    @Override
    public long getLifetime(Integer id, Bundle bundle) {
        return LIFETIME;
    }
}
