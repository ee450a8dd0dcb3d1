package org.dorvarel.model.remote.entity.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;

/**
 * One bet of a tip list, with the bet option as it is offered now, so it can be copied.
 */
public class TipModel {
    @SerializedName("placed_bet")
    @Expose
    private BetsPlaceModel placedBet;
    @SerializedName("grabbed_bet")
    @Expose
    private MatchDetailsBetDataModel grabbedBet;

    public BetsPlaceModel getPlacedBet() {
        return placedBet;
    }

    public MatchDetailsBetDataModel getGrabbedBet() {
        return grabbedBet;
    }
}
