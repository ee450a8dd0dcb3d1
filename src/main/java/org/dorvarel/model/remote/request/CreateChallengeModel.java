package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;

/**
 * Request body for creating a challenge on one grabbed bet: a public one open to anyone, or a
 * private one sent to the invited users. A private challenge also keeps the picked bet, so it can
 * be shown before the stake is chosen.
 */
public class CreateChallengeModel {

    @SerializedName("grabbed_bet_id")
    private long grabbedBetId;

    @SerializedName("money_placed")
    private long moneyPlaced;

    @SerializedName("invited_users")
    private int[] invitedUsers;

    @SerializedName("bet")
    private BetModel betModel;

    public static CreateChallengeModel createPublicChallenge(long grabbedBetId, long moneyPlaced) {
        CreateChallengeModel model = new CreateChallengeModel();
        model.grabbedBetId = grabbedBetId;
        model.moneyPlaced = moneyPlaced;
        return model;
    }

    public static CreateChallengeModel createPrivateChallenge(int userId, BetModel betModel) {
        CreateChallengeModel model = new CreateChallengeModel();
        model.grabbedBetId = betModel.getGrabbedBetId();
        model.invitedUsers = new int[]{userId};
        model.betModel = betModel;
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

    public BetModel getBetModel() {
        return betModel;
    }
}
