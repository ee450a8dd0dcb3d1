/*
 * Loads the signed-in user's balance history page by page through BettingApi, with a Void key, a
 * one-minute lifetime and paging taken from the request bundle. The hash is built from the
 * bundle's offset, limit and lang, so each page gets its own key, and invalidate is left empty.
 */
package org.dorvarel.model.remote.api.rest.user.balance;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.user.balance.BalanceModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class BalanceHistoryInteractor extends BaseBettingInteractor<BalanceModel, Void> {

    private static final long LIFETIME = 1 * 60 * 1000L;

    @Inject
    public BalanceHistoryInteractor(Context context) {
        super(context);
    }

    /**
     * Empty body, so calling invalidate on this interactor removes nothing.
     */
    @Override
    public void invalidate(Void key) {

    }

    @Override
    public int getHash(Void key, Bundle params) {
        // Bundle.getInt yields 0 for a missing key and getString yields null, so a bundle with no
        // paging hashes as (0, 0, null); a null bundle falls back to the base hash.
        if (params != null)
            return HashCoder.hashCode(
                    params.getInt("offset"),
                    params.getInt("limit"),
                    params.getString("lang")
            );
        else return super.getHash(key, null);
    }

    @Override
    protected Call<BalanceModel> makeCall(BettingApi api, Void key, Bundle params, String authToken) {
        // Arguments go in the order token, limit, offset, language; a missing limit becomes 10 and
        // a missing offset 0, and the language comes from the SMALL_2 group rather than the
        // bundle's "lang".
        return api.getBalanceHistory(
                authToken,
                params.getInt("limit", 10),
                params.getInt("offset", 0),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2)
        );
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return LIFETIME;
    }
}
