/*
 * Loads the details of one bet list through BettingApi, keyed by an integer id, with a one-minute
 * lifetime. It logs each request, uses the inherited hash, and overrides invalidate with an empty
 * body.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.betslip.SingleBetlistModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SingleBetlistInteractor extends BaseBettingInteractor<SingleBetlistModel, Integer> {
    private static final long LIFETIME = 60 * 1000L;

    @Inject
    public SingleBetlistInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SingleBetlistModel> makeCall(BettingApi bettingApi, Integer key, Bundle params, String authToken) {
        // Debug log under the tag "BETDIALOG", written each time a request is built.
        Log.d("BETDIALOG", "LOADING SINGLE BETLIST INFO...");
        // The id precedes the auth token, and the language comes from the BIG_9 group, not from
        // the bundle.
        return bettingApi.getSingleBetlistInfo(key, authToken,
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Integer key, Bundle params) {
        return LIFETIME;
    }

    /**
     * Empty body, so invalidate on this interactor removes nothing.
     */
    @Override
    public void invalidate(Integer key) {

    }
}
