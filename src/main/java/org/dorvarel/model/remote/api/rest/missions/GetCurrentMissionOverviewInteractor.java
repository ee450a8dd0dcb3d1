/*
 * Fetches an overview of the current mission: makeCall sends the access token and a language value
 * chosen by SupportedLanguagesManager for the BIG_9 group to the betting gateway. The Void id and
 * the params bundle are ignored. getLifetime returns the fixed LIFETIME of 60000 for every call,
 * matching GetCurrentMissionInteractor.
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
public class GetCurrentMissionOverviewInteractor extends BaseBettingInteractor<ResponseModel<MissionModel>, Void> {

    /**
     * Same value as the LIFETIME in GetCurrentMissionInteractor, returned for any id or params.
     */
    private static final long LIFETIME = 60000L;

    @Inject
    public GetCurrentMissionOverviewInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ResponseModel<MissionModel>> makeCall(BettingApi gateway, Void id, Bundle params, String accessToken) {
        // Uses the same language lookup as GetCurrentMissionInteractor, but calls
        // getCurrentMissionOverview instead of getCurrentMissionWithTasks.
        return gateway.getCurrentMissionOverview(accessToken, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return LIFETIME;
    }

}
