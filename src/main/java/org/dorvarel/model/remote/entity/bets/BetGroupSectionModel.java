/*
 * Pairs a bet group with its bets. BetSectionModel scans these sections for bets and for group
 * ids.
 */
package org.dorvarel.model.remote.entity.bets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;

/**
 * One bet group with its bets.
 */
public class BetGroupSectionModel {
    @SerializedName("group")
    @Expose
    private BetGroupModel group;
    @SerializedName("bets")
    @Expose
    private List<MatchDetailsBetDataModel> bets;

    public BetGroupModel getGroup() {
        return group;
    }

    public void setGroup(BetGroupModel group) {
        this.group = group;
    }

    public List<MatchDetailsBetDataModel> getBets() {
        return bets;
    }

    public void setBets(List<MatchDetailsBetDataModel> bets) {
        this.bets = bets;
    }

    /**
     * The bet at index, or null when there is no such bet.
     */
    public MatchDetailsBetDataModel getBetAtIndexIfHas(int index) {
        // For example, with three bets, index 3 or -1 gives null, as does a null list. An element
        // that is itself null is returned as null.
        if (bets == null || index < 0 || index >= bets.size()) {
            return null;
        }
        return bets.get(index);
    }
}
