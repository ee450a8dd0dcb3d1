/*
 * Holds a page of CompetitionParticipantResponseModel items read from the competitions key, and
 * the token from continuation_token; each stays null when its key is absent.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of participations; continuationToken asks for the next page.
 */
public class CompetitionParticipantListResponseModel {

    @SerializedName("competitions")
    private List<CompetitionParticipantResponseModel> competitions;

    @SerializedName("continuation_token")
    private String continuationToken;

    public List<CompetitionParticipantResponseModel> getCompetitions() {
        return competitions;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
