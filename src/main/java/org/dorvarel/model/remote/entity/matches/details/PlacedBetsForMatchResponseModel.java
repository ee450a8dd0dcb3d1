package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of bets placed on a match; a null continuation token marks the last page.
 */
public class PlacedBetsForMatchResponseModel {
    @SerializedName("bets")
    @Expose
    private List<PlacedBetInfoModel> bets;
    @SerializedName("continuationToken")
    @Expose
    private String continuationToken;

    public List<PlacedBetInfoModel> getBets() {
        return bets;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
