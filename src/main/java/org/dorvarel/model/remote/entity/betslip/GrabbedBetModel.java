package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.bets.BetGroupModel;

/**
 * The current state of one bet on the slip: its coefficient now, its group and whether it can
 * still be placed.
 */
public class GrabbedBetModel {
    @SerializedName("grabbed_bet_id")
    @Expose
    private long grabbedBetId;
    @SerializedName("grabbed_coeficient")
    @Expose
    private double grabbedCoefficient;
    @SerializedName("bet_type_group")
    @Expose
    private BetGroupModel betTypeGroup;
    @SerializedName("is_available")
    @Expose
    private boolean isAvailable;

    public long getGrabbedBetId() {
        return grabbedBetId;
    }

    public double getGrabbedCoefficient() {
        return grabbedCoefficient;
    }

    public BetGroupModel getBetTypeGroup() {
        return betTypeGroup;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
