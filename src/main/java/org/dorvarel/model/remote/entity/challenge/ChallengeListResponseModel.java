/*
 * Wraps a ChallengePaginableResponseModel page that Gson reads from the response key, and is null
 * if that key is absent.
 */
package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

public class ChallengeListResponseModel {

    @SerializedName("response")
    private ChallengePaginableResponseModel response;

    public ChallengePaginableResponseModel getResponse() {
        return response;
    }
}
