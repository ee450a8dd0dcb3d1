/*
 * One bet option of a match. Each field has a setter, so client code can change a parsed bet.
 * Unlike the other fields, subMatch carries no JSON key annotation.
 */
package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.bets.SubMatchModel;

/**
 * One bet option of a match. The "coeficient" spelling follows the server keys. subMatch is set
 * on the client to the section the bet was picked from.
 */
public class MatchDetailsBetDataModel {
    /**
     * Boxed values, so a missing grabbed_bet_id or grabbed_coeficient stays null, and unboxing
     * either one without a check throws NullPointerException.
     */
    @SerializedName("grabbed_bet_id")
    @Expose
    private Long grabbedBetId;
    @SerializedName("grabbed_coeficient")
    @Expose
    private Double grabbedCoeficient;
    @SerializedName("bet_type_id")
    @Expose
    private Integer betTypeId;
    @SerializedName("bet_name")
    @Expose
    private String betName;
    /**
     * Starts true, so a bet whose reply has no is_available key counts as available. Only an
     * explicit false marks it unavailable.
     */
    @SerializedName("is_available")
    @Expose
    private boolean isAvailable = true;
    @SerializedName("bet_group")
    @Expose
    private BetGroupModel betGroup;
    private SubMatchModel subMatch;

    public Long getGrabbedBetId() {
        return grabbedBetId;
    }

    public void setGrabbedBetId(Long grabbedBetId) {
        this.grabbedBetId = grabbedBetId;
    }

    public Double getGrabbedCoeficient() {
        return grabbedCoeficient;
    }

    public void setGrabbedCoeficient(Double grabbedCoeficient) {
        this.grabbedCoeficient = grabbedCoeficient;
    }

    public Integer getBetTypeId() {
        return betTypeId;
    }

    public void setBetTypeId(Integer betTypeId) {
        this.betTypeId = betTypeId;
    }

    public String getBetName() {
        return betName;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    /**
     * Named getIsAvailable rather than isAvailable, so callers must use this exact accessor name.
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public BetGroupModel getBetGroup() {
        return betGroup;
    }

    public void setBetGroup(BetGroupModel betGroup) {
        this.betGroup = betGroup;
    }

    public SubMatchModel getSubMatch() {
        return subMatch;
    }

    /**
     * Replaces the stored sub-match without any check, so passing null clears it.
     */
    public void setSubMatch(SubMatchModel subMatch) {
        this.subMatch = subMatch;
    }
}
