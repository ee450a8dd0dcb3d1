/*
 * Fetches info for several matches in one request by joining their ids into a comma-separated
 * string for BettingApi.getObservableMatchesInfo. The lifetime is fixed, and hashing is inherited
 * from the base class.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.observable.MatchesListModel;

import retrofit2.Call;

public class MultipleMatchesInteractor extends BaseBettingInteractor<MatchesListModel, int[]> {
    private final static long LIFETIME = 60 * 1000;

    @Inject
    public MultipleMatchesInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<MatchesListModel> makeCall(BettingApi bettingApi, int[] ids, Bundle parameters, String token) {
        StringBuilder fixtureIds = new StringBuilder();
        // For example, {3, 7, 9} makes the loop append "3," and "7,", then the last id completes
        // "3,7,9". {5} skips the loop and gives "5".
        if (ids.length > 0) {
            for (int i = 0; i < ids.length - 1; i++) {
                fixtureIds.append(ids[i]).append(",");
            }
            fixtureIds.append(ids[ids.length - 1]);
            return bettingApi.getObservableMatchesInfo(fixtureIds.toString());
        } else {
            // An empty array still makes the call, with an empty string. A null array fails at
            // ids.length.
            return bettingApi.getObservableMatchesInfo("");
        }
    }

    @Override
    public void invalidate(int[] ids) {

    }

    @Override
    public long getLifetime(int[] ids, Bundle parameters) {
        return LIFETIME;
    }


    @Override public int getHash(int[] id, Bundle parameters) {
        return super.getHash(id, parameters);
    }
}
