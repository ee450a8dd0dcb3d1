package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for creating a challenge on one grabbed bet: a public one open to anyone, or a
 * private one sent to the invited users.
 */
public class CreateChallengeModel {

    @SerializedName("grabbed_bet_id")
    private long grabbedBetId;

    @SerializedName("money_placed")
    private long moneyPlaced;

    @SerializedName("invited_users")
    private int[] invitedUsers;

    public static CreateChallengeModel createPublicChallenge(long grabbedBetId, long moneyPlaced) {
        CreateChallengeModel model = new CreateChallengeModel();
        model.grabbedBetId = grabbedBetId;
        model.moneyPlaced = moneyPlaced;
        return model;
    }

    public long getMoneyPlaced() {
        return moneyPlaced;
    }

    public void setMoneyPlaced(long moneyPlaced) {
        this.moneyPlaced = moneyPlaced;
    }

    public int[] getInvitedUsers() {
        return invitedUsers;
    }
}
