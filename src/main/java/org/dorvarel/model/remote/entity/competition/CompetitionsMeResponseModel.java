package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's participations; continuationToken asks for the next page.
 */
public class CompetitionsMeResponseModel {

    @SerializedName("competitions")
    private List<CompetitionsMeModel> competitionsMeModelList;

    @SerializedName("continuation_token")
    private String continuationToken;

    public List<CompetitionsMeModel> getCompetitionsMeModelList() {
        return competitionsMeModelList;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
