/*
 * Wraps one ChallengeDataModel read from the challenge key, and is null when that key is absent.
 */
package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

public class ChallengeSingleResponseModel {

    @SerializedName("challenge")
    private ChallengeDataModel challenge;

    public ChallengeDataModel getChallenge() {
        return challenge;
    }
}
