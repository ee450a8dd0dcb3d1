/*
 * Holds one of the user's participations as Gson maps it: the id, the competition under the
 * competition key, the place in the slot, the overall place, the current and maximum coefficient
 * and the count of bets won.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's participations (id) with its competition and the user's result in it.
 */
public class CompetitionsMeModel {

    @SerializedName("id")
    private int id;

    /**
     * The competition key is read into competitionSlotsModel, which is a full
     * CompetitionDataModel.
     */
    @SerializedName("competition")
    private CompetitionDataModel competitionSlotsModel;

    @SerializedName("place_in_slot")
    private int placeInSlot;

    @SerializedName("overall")
    private int overAll;

    @SerializedName("coeff")
    private double coeff;

    @SerializedName("max_coeff")
    private double maxCoeff;

    @SerializedName("bets_won")
    private int betsWon;

    public int getId() {
        return id;
    }

    public CompetitionDataModel getCompetitionSlotsModel() {
        return competitionSlotsModel;
    }

    public int getPlaceInSlot() {
        return placeInSlot;
    }

    public int getOverAll() {
        return overAll;
    }

    public double getCoeff() {
        return coeff;
    }

    public double getMaxCoeff() {
        return maxCoeff;
    }

    public int getBetsWon() {
        return betsWon;
    }
}
