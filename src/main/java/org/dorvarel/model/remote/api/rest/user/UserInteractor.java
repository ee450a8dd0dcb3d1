/*
 * Loads a user's details through BettingApi, keyed by integer user id, and keeps results for one
 * minute. Its hash pairs the id with the device's default language, so results fetched under
 * different locales sit under separate keys. Invalidation recomputes that same hash and removes
 * only the entry for the current locale.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class UserInteractor extends BaseBettingInteractor<ResponseModel<UserDetailsDataModel>, Integer> {

    private static final long LIFETIME = 60 * 1000L;

    @Inject
    public UserInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(Integer key) {
        // Passing null params is fine because getHash ignores the bundle; for key 42 under an "en"
        // locale this removes the entry hashed from (42, "en").
        removeFromCache(getHash(key, null));
    }

    @Override
    public int getHash(Integer key, Bundle params) {
        // The bundle is never read: the key is the id plus Locale.getDefault's language, so a
        // locale change between fetch and invalidate points at a different entry.
        String locale = Locale.getDefault().getLanguage();
        return HashCoder.hashCode(key, locale);
    }

    @Override
    public Call<ResponseModel<UserDetailsDataModel>> makeCall(BettingApi api, Integer key, Bundle params, String authToken) {
        // The request language comes from the BIG_9 group of SupportedLanguagesManager, which is
        // separate from the default-locale language used in the hash.
        SupportedLanguagesManager.LangTypeGroup langType = SupportedLanguagesManager.LangTypeGroup.BIG_9;
        return api.getUserById(authToken, key,
                SupportedLanguagesManager.getSupportedLanguage(langType));
    }

    @Override
    public long getLifetime(Integer key, Bundle params) {
        return LIFETIME;
    }
}
