/*
 * Loads one challenge by its integer id through BettingApi.getChallengeInfo. It sends the auth
 * string supplied by the base class and a language taken from the BIG_9 group, and reports a zero
 * lifetime.
 */
package org.dorvarel.model.remote.api.rest.challenge;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ChallengeInfoInteractor extends BaseBettingInteractor<ChallengeSingleResponseModel, Integer> {
    @Inject
    public ChallengeInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ChallengeSingleResponseModel> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        // The language is looked up when the request is built, not stored in a field, so a later
        // language change affects the next request from this singleton.
        return api.getChallengeInfo(auth, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        // Zero, unlike the 600000 ms casino token or the 60000 ms competition interactors.
        return 0L;
    }
}
