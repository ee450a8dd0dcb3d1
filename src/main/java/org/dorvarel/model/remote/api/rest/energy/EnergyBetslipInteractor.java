package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.betslip.BetSlipModel;

import retrofit2.Call;

/**
 * Places a betslip paid with energy. The key holds the grabbed bet ids; the Bundle carries
 * "amount", "coefficients" and "isTour".
 */
@Singleton
public class EnergyBetslipInteractor extends BaseBettingInteractor<BetSlipModel, long[]> {

    @Inject
    public EnergyBetslipInteractor(Context context) {
        super(context);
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
        return bettingApi.energyPlaceBet(sid, wager, key, coeff, isTour);
    }

    /**
     * An error answer carries the current grabbed bets, so it is parsed into a BetSlipModel; a
     * null or unreadable body gives null.
     */
    @Override
    public BetSlipModel transformErrorBody(String body) {
        if (body == null) {
            return null;
        }
        try {
            return new Gson().fromJson(body, BetSlipModel.class);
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
