package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;

/**
 * A bet another user placed on the match, with the bet option as it is offered now (null when it
 * can no longer be copied).
 */
public class PlacedBetInfoModel {
    @SerializedName("bet")
    @Expose
    private BetsPlaceModel bet;
    @SerializedName("grabbed_bet")
    @Expose
    private MatchDetailsBetDataModel grabbedBet;

    public BetsPlaceModel getBet() {
        return bet;
    }

    public MatchDetailsBetDataModel getGrabbedBet() {
        return grabbedBet;
    }
}
