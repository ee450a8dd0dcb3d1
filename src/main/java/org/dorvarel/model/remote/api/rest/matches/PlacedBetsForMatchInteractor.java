/*
 * Loads the bets placed on one match, page by page. makeCall sends the match id, a BIG_9 language,
 * the "continuationToken" from the Bundle and the caller's token to BettingApi. getHash keys
 * requests on the match id and the continuation token.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.matches.details.PlacedBetsForMatchResponseModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class PlacedBetsForMatchInteractor extends BaseBettingInteractor<ResponseModel<PlacedBetsForMatchResponseModel>, Integer> {
    /**
     * The value is 60000, declared per instance rather than static.
     */
    private final long LIFETIME = 60 * 1000;

    @Inject
    public PlacedBetsForMatchInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<PlacedBetsForMatchResponseModel>> makeCall(BettingApi bettingApi, Integer id, Bundle parameters, String token) {

        return bettingApi.getPlacedBetsForMatch(id,
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9),
                parameters.getString("continuationToken"),
                token);
    }

    @Override
    public long getLifetime(Integer id, Bundle bundle) {
        return LIFETIME;
    }

    @Override
    public int getHash(Integer id, Bundle parameters) {
        // The device language is not part of this key, so the same id and token hash alike in any
        // language.
        return HashCoder.hashCode(id, parameters.getString("continuationToken"));
    }


}
