/*
 * Enters a competition, given by its id, paying with energy over the token-carrying betting API;
 * nothing is cached, and a rejected entry hands listeners the error body parsed as a
 * CompetitionAcceptModel.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.competition.CompetitionAcceptModel;
import org.dorvarel.model.remote.request.AcceptCompetitionModel;

import retrofit2.Call;

/**
 * Enters a competition paying with energy; the Bundle carries the chosen bets under
 * "grabbedBetIds".
 */
@Singleton
public class EnergyCompetitionAcceptInteractor extends BaseBettingInteractor<CompetitionAcceptModel, Integer> {

    @Inject
    public EnergyCompetitionAcceptInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<CompetitionAcceptModel> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        AcceptCompetitionModel acceptCompetitionModel = new AcceptCompetitionModel();
        // params must not be null here, since getLongArray is called on it directly; the id goes
        // into the path as its decimal string.
        acceptCompetitionModel.setGrabbedBetIds(params.getLongArray("grabbedBetIds"));
        return api.energyAcceptDailyCompetition(auth, String.valueOf(id), acceptCompetitionModel);
    }

    @Override
    public CompetitionAcceptModel transformErrorBody(String body) {
        // A missing error body gives null; a body Gson can't parse is logged and also gives null,
        // so listeners get INVALID with no model.
        if (body == null)
            return null;

        try {
            return new Gson().fromJson(body, CompetitionAcceptModel.class);
        } catch (Exception exc) {
            Log.d("BETSLIPTEST", "ERROR!");
            exc.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return 0L;
    }
}
