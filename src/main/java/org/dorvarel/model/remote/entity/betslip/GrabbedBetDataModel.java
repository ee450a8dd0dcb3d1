package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The slip's bets as they are now, and the largest stake allowed on them.
 */
public class GrabbedBetDataModel {
    @SerializedName("grabbed_bets")
    @Expose
    private List<GrabbedBetModel> grabbedBets;
    @SerializedName("max_money_placed")
    @Expose
    private long maxMoneyPlaced;

    public List<GrabbedBetModel> getGrabbedBets() {
        return grabbedBets;
    }

    public long getMaxMoneyPlaced() {
        return maxMoneyPlaced;
    }
}
