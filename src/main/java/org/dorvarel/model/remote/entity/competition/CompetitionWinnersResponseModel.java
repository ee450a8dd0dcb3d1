/*
 * Holds the competition id and its winners list as Gson maps them; the list stays null when the
 * winners key is absent.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top winners of the competition with the given id.
 */
public class CompetitionWinnersResponseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("winners")
    private List<CompetitionWinnerDataModel> competitionWinnerDataModels;

    public int getId() {
        return id;
    }

    public List<CompetitionWinnerDataModel> getCompetitionWinnerDataModels() {
        return competitionWinnerDataModels;
    }
}
