/*
 * Loads pages of the signed-in user's bet lists. getHash and makeCall both read the same "offset"
 * and "limit" keys from the params Bundle, so the two stay in step.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsModel;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * Loads the signed-in user's bet lists page by page, filtered by the state given as the key (ALL
 * sends no filter). Params carry "offset" and "limit".
 */
@Singleton
public class BetsListInteractor extends BaseBettingInteractor<BetsModel, BetState> {

    private static final long LIFETIME = 60 * 1000L;

    @Inject
    public BetsListInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(BetState state, Bundle params) {
        if (params == null)
            return super.getHash(state, null);
        // The hash covers the page as well as the state. For example, WON with offset 20 and limit
        // 10 hashes apart from WON with offset 0 and limit 10. A missing key reads as 0 through
        // Bundle.getInt.
        return HashCoder.hashCode(state, params.getInt("offset"), params.getInt("limit"));
    }

    @Override
    public Call<BetsModel> makeCall(BettingApi api, BetState state, Bundle params, String token) {
        // For example, WON becomes "won". Locale.ROOT keeps the lowercase form from following the
        // device locale; under Turkish rules, PENDING would lose its dotted i.
        String filter = state == null || state == BetState.ALL ? null : state.name().toLowerCase(Locale.ROOT);
        // Unlike getHash, this method does not check params for null, so callers must pass a
        // Bundle.
        return api.getMyBetlists(
            token,
            filter,
            params.getInt("offset"),
            params.getInt("limit"),
            SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(BetState state, Bundle params) {
        return LIFETIME;
    }
}
