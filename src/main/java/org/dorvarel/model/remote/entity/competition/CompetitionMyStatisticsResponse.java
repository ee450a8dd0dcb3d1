/*
 * Holds the user's result in one competition as Gson maps it: the competition, the bets placed,
 * the current and maximum coefficient, the place in the slot and the overall place.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's result in one competition: its bets, coefficients and places.
 */
public class CompetitionMyStatisticsResponse {

    @SerializedName("competition")
    private CompetitionDataModel competitionModel;

    @SerializedName("bets")
    private List<CompetitionBetModel> competitionBetModelList;

    @SerializedName("coeff")
    private double coeff;

    @SerializedName("max_coeff")
    private double maxCoeff;

    @SerializedName("place_in_slot")
    private int placeInSlot;

    /**
     * The overall key is read into overAll; like placeInSlot, it is an int that stays 0 when its
     * key is absent.
     */
    @SerializedName("overall")
    private int overAll;

    public CompetitionDataModel getCompetitionModel() {
        return competitionModel;
    }

    public List<CompetitionBetModel> getCompetitionBetModelList() {
        return competitionBetModelList;
    }

    public double getCoeff() {
        return coeff;
    }

    public double getMaxCoeff() {
        return maxCoeff;
    }

    public int getPlaceInSlot() {
        return placeInSlot;
    }

    public int getOverAll() {
        return overAll;
    }
}
