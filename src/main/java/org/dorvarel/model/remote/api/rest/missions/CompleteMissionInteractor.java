/*
 * Marks a mission as completed: makeCall forwards the access token and the Long mission id to the
 * betting gateway, and the reply comes back as a ResponseModel of String. The params bundle is not
 * read, and getLifetime returns zero for any mission id.
 */
package org.dorvarel.model.remote.api.rest.missions;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;

import retrofit2.Call;

@Singleton
public class CompleteMissionInteractor extends BaseBettingInteractor<ResponseModel<String>, Long> {

    @Inject
    public CompleteMissionInteractor(Context applicationContext) {
        super(applicationContext);
    }


    @Override
    protected Call<ResponseModel<String>> makeCall(BettingApi gateway, Long missionId, Bundle params, String accessToken) {
        // The mission id is handed over as given, with no check here on its value.
        return gateway.completeMission(accessToken, missionId);
    }

    @Override
    public long getLifetime(Long missionId, Bundle params) {
        return 0L;
    }
}
