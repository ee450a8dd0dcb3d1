/*
 * Fetches the current mission together with its tasks: makeCall sends the access token and a
 * language value chosen by SupportedLanguagesManager for the BIG_9 group to the betting gateway.
 * The Void id and the params bundle are not read. Unlike the start and complete mission requests,
 * getLifetime reports the fixed LIFETIME of 60000 instead of zero.
 */
package org.dorvarel.model.remote.api.rest.missions;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.missions.MissionModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCurrentMissionInteractor extends BaseBettingInteractor<ResponseModel<MissionModel>, Void> {

    /**
     * Returned by getLifetime on every call, whatever the id or params.
     */
    private static final long LIFETIME = 60000L;

    @Inject
    public GetCurrentMissionInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ResponseModel<MissionModel>> makeCall(BettingApi gateway, Void id, Bundle params, String accessToken) {
        // The language is looked up on each call, so a different result from getSupportedLanguage
        // is picked up by the next request.
        return gateway.getCurrentMissionWithTasks(accessToken, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return LIFETIME;
    }
}
