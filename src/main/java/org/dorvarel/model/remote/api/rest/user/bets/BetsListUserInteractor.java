/*
 * Loads a user's bet lists in pages through BettingApi, keyed by integer user id and cached for
 * five minutes. With a bundle the hash combines id, offset and limit; without one it is the base
 * hash for the id, which is also what invalidate removes.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class BetsListUserInteractor extends BaseBettingInteractor<BetsModel, Integer> {

    private static final long LIFETIME = 5 * 60 * 1000L;

    @Inject
    public BetsListUserInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(Integer key, Bundle params) {
        // A null bundle, as passed by invalidate, uses the base class's hash for the id alone.
        if (params == null)
            return super.getHash(key, null);
        return HashCoder.hashCode(
                key,
                params.getInt("offset"),
                params.getInt("limit")
        );
    }

    @Override
    public void invalidate(Integer key) {
        // Removes only the entry stored under the base hash for the id; pages fetched with a
        // bundle are hashed from id, offset and limit instead.
        removeFromCache(getHash(key, null));
    }

    @Override
    public Call<BetsModel> makeCall(BettingApi api, Integer key, Bundle params, String authToken) {
        // Offset comes before limit here; getInt gives 0 for missing keys, and the request carries
        // a BIG_9 language but no auth token.
        return api.getBetlistsByUserId(
            key,
            params.getInt("offset"),
            params.getInt("limit"),
            SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Integer key, Bundle params) {
        return LIFETIME;
    }


}
