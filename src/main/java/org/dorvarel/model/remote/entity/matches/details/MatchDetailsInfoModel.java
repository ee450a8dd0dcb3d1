package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.bets.BetSectionModel;

/**
 * A match and the bets offered on it, one section per sub-match.
 */
public class MatchDetailsInfoModel {
    @SerializedName("match")
    @Expose
    private MatchDetailsDataModel match;
    @SerializedName("bets")
    @Expose
    private List<BetSectionModel> bets;

    public MatchDetailsDataModel getMatch() {
        return match;
    }

    public List<BetSectionModel> getBets() {
        return bets;
    }
}
