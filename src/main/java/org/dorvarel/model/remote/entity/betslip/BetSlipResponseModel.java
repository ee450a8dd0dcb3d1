package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of placing the slip: the new bet list, or an error code with the slip's bets as they are
 * now.
 */
public class BetSlipResponseModel {
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("grabbed_bets")
    @Expose
    private List<GrabbedBetModel> grabbedBets;
    @SerializedName("betlist")
    @Expose
    private BetListModel betListModel;

    public int getError() {
        return error;
    }

    public List<GrabbedBetModel> getGrabbedBets() {
        return grabbedBets;
    }

    public BetListModel getBetListModel() {
        return betListModel;
    }
}
