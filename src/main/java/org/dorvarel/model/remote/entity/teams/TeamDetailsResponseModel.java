/*
 * Team details in a flatter shape than SingleTeamResponseModel: the team, past and future matches
 * as two separate lists, and a favourite flag. Its keys are camelCase, such as "pastMatches",
 * unlike the snake_case keys inside SingleTeamDataModel.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

public class TeamDetailsResponseModel {
    @SerializedName("team")
    @Expose
    private SingleTeamDataModel team;
    /**
     * Both match lists lack initializers, so an absent key yields null from the getter.
     */
    @SerializedName("pastMatches")
    @Expose
    private List<MatchDetailsDataModel> pastMatches;
    @SerializedName("futureMatches")
    @Expose
    private List<MatchDetailsDataModel> futureMatches;
    /**
     * Boxed Boolean: an absent key gives null, so test it with Boolean.TRUE.equals rather than
     * unboxing, which would throw.
     */
    @SerializedName("isFavourite")
    @Expose
    private Boolean isFavourite;

    public SingleTeamDataModel getTeam() {
        return team;
    }

    public void setTeam(SingleTeamDataModel team) {
        this.team = team;
    }

    public List<MatchDetailsDataModel> getFutureMatches() {
        return futureMatches;
    }

    public void setFutureMatches(List<MatchDetailsDataModel> futureMatches) {
        this.futureMatches = futureMatches;
    }

    public List<MatchDetailsDataModel> getPastMatches() {
        return pastMatches;
    }

    public void setPastMatches(List<MatchDetailsDataModel> pastMatches) {
        this.pastMatches = pastMatches;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }
}
