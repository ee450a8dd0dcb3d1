package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;

/**
 * One side of a challenge: the user, their state and the bets they placed (empty until they bet).
 */
public class ChallengeParticipant {

    @SerializedName("user")
    private UserDetailsDataModel user;

    @SerializedName("state")
    private ChallengeUserState state;

    @SerializedName("bets")
    private List<BetsPlaceModel> bets;

    public UserDetailsDataModel getUser() {
        return user;
    }

    public ChallengeUserState getState() {
        return state;
    }

    public List<BetsPlaceModel> getBets() {
        return bets;
    }
}
