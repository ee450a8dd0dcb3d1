/*
 * Accepts a daily competition identified by an integer id and posts the bet ids found in the
 * params Bundle. transformErrorBody parses a failed response's body with Gson into the same
 * CompetitionAcceptModel, so an error yields the success type or null.
 */
package org.dorvarel.model.remote.api.rest.competition;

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

@Singleton
public class CompetitionAcceptInteractor extends BaseBettingInteractor<CompetitionAcceptModel, Integer> {

    @Inject
    public CompetitionAcceptInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<CompetitionAcceptModel> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        // A fresh request body is built for each call, so no bet ids carry over from an earlier
        // acceptance.
        AcceptCompetitionModel acceptCompetitionModel = new AcceptCompetitionModel();
        // If the key is missing, Bundle.getLongArray returns null, and that null is set on the
        // request unchanged.
        acceptCompetitionModel.setGrabbedBetIds(params.getLongArray("grabbedBetIds"));

        // The id is sent as its decimal string; for example, 42 becomes "42".
        return api.acceptDailyCompetition(auth, String.valueOf(id), acceptCompetitionModel);
    }

    @Override
    public CompetitionAcceptModel transformErrorBody(String body) {
        Log.d("BETSLIPTEST", "TRANSFORMING... " + body);
        if (body == null)
            return null;

        try {
            Gson gson = new Gson();
            return gson.fromJson(body, CompetitionAcceptModel.class);
        } catch (Exception exc) {
            Log.d("BETSLIPTEST", "ERROR!");
            exc.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        // Zero lifetime.
        return 0L;
    }
}
