package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for joining a competition: the grabbed bets picked for its matches.
 */
public class AcceptCompetitionModel {

    @SerializedName("grabbed_bet_ids")
    private long[] grabbedBetIds;

    public void setGrabbedBetIds(long[] grabbedBetIds) {
        this.grabbedBetIds = grabbedBetIds;
    }
}
