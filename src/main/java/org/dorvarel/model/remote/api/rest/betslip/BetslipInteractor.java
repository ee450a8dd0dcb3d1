/*
 * Places a bet through BettingApi: the long[] key is sent as is, while the wager, coefficients and
 * tour flag travel in the Bundle. An error response body is parsed into the same BetSlipModel type
 * as a success, and invalidate does nothing, so no cached entry is ever removed here.
 */
package org.dorvarel.model.remote.api.rest.betslip;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.betslip.BetSlipModel;
import org.dorvarel.services.experiments.ABTestService;

import retrofit2.Call;

@Singleton
public class BetslipInteractor extends BaseBettingInteractor<BetSlipModel, long[]> {

    private final ABTestService abTestService;

    @Inject
    public BetslipInteractor(Context context, ABTestService abTestService) {
        super(context);
        this.abTestService = abTestService;
    }

    @Override
    public void invalidate(long[] key) {
        // no cache
    }

    @Override
    protected Call<BetSlipModel> makeCall(BettingApi bettingApi, long[] key, Bundle params, String sid) {
        long wager = params.getLong("amount");
        double[] coeff = params.getDoubleArray("coefficients");
        boolean isTour = params.getBoolean("isTour");
        return bettingApi.placeBetWithBetcoins(sid, wager, key, coeff, isTour);
    }

    @Override
    public BetSlipModel transformErrorBody(String body) {
        Log.d("BETSLIPTEST", "TRANSFORMING... " + body);
        if (body == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(body, BetSlipModel.class);
        } catch (Exception e) {
            Log.d("BETSLIPTEST", "ERROR!");
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLifetime(long[] key, Bundle params) {
        return 0;
    }
}
