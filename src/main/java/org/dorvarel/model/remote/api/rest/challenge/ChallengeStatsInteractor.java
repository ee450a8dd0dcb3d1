/*
 * Fetches challenge statistics through BettingApi.getChallengeStats, sending the auth string and a
 * language from the SMALL_2 group. The Void id and the params Bundle play no part in the request,
 * and the lifetime is zero.
 */
package org.dorvarel.model.remote.api.rest.challenge;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeStats;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ChallengeStatsInteractor extends BaseBettingInteractor<ResponseModel<ChallengeStats>, Void> {
    @Inject
    public ChallengeStatsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<ChallengeStats>> makeCall(BettingApi api, Void id, Bundle params, String auth) {
        // Only auth and the current SMALL_2 language shape this call, so requests made under the
        // same auth and language look alike.
        return api.getChallengeStats(auth, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        // Zero regardless of arguments.
        return 0L;
    }
}
