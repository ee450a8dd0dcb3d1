package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for accepting or rejecting a challenge; state is "accept" or "reject".
 */
public class ActOnChallengeModel {

    @SerializedName("grabbed_bet_ids")
    private int[] grabbedBetIds;

    @SerializedName("state")
    private String state;

    public void setGrabbedBetIds(int[] grabbedBetIds) {
        this.grabbedBetIds = grabbedBetIds;
    }

    public void setState(String state) {
        this.state = state;
    }
}
