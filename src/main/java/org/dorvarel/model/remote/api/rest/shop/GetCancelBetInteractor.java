/*
 * Fetches cancellation info, a ResponseModel of CancelBetInfoModel, for one bet identified by a
 * Long via BettingApi.getCancelBetInfo. getLifetime is 0 for every id.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel;

import retrofit2.Call;

@Singleton
public class GetCancelBetInteractor extends BaseBettingInteractor<ResponseModel<CancelBetInfoModel>, Long> {
    @Inject
    public GetCancelBetInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseModel<CancelBetInfoModel>> makeCall(BettingApi api, Long aLong, Bundle nextUrlBundle, String authRequestHeader) {
        // The Long id is passed unchanged after the header. A null Long reaches the api as is.
        return api.getCancelBetInfo(authRequestHeader, aLong);
    }

    @Override
    public long getLifetime(Long aLong, Bundle nextUrlBundle) {
        return 0;
    }
}
