/*
 * Payload reached through SingleTeamModel.getSingleTeamResponseModel, pairing the "team" object,
 * parsed into SingleTeamDataModel, with the "matches" object, parsed into SingleTeamMatchesModel
 * with its old and future lists.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTeamResponseModel {
    @SerializedName("team")
    @Expose
    private SingleTeamDataModel team;
    @SerializedName("matches")
    @Expose
    private SingleTeamMatchesModel matches;

    public SingleTeamDataModel getTeam() {
        return team;
    }

    public void setTeam(SingleTeamDataModel team) {
        this.team = team;
    }

    public SingleTeamMatchesModel getMatches() {
        return matches;
    }

    public void setMatches(SingleTeamMatchesModel matches) {
        this.matches = matches;
    }
}
