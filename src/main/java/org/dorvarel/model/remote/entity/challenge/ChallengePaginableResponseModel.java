/*
 * Holds a page of challenges from the challenges key and the token from continuation_token; each
 * stays null when its key is absent.
 */
package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of challenges; continuationToken asks for the next page.
 */
public class ChallengePaginableResponseModel {

    @SerializedName("continuation_token")
    private String continuationToken;

    @SerializedName("challenges")
    private List<ChallengeDataModel> challenges;

    public String getContinuationToken() {
        return continuationToken;
    }

    public List<ChallengeDataModel> getChallenges() {
        return challenges;
    }
}
