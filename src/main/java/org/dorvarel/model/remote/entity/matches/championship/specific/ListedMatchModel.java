package org.dorvarel.model.remote.entity.matches.championship.specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/**
 * A match in a list, with the bets offered on it, one section per sub-match.
 */
public class ListedMatchModel {
    @SerializedName("match")
    @Expose
    private MatchDetailsDataModel match;
    @SerializedName("bets")
    @Expose
    private List<BetSectionModel> betSections;

    public MatchDetailsDataModel getMatch() {
        return match;
    }

    public List<BetSectionModel> getBetSections() {
        return betSections;
    }
}
