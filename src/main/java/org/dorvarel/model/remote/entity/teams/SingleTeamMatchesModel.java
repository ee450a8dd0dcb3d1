/*
 * Groups a team's matches as parsed from the "matches" object of SingleTeamResponseModel: an "old"
 * list and a "future" list, each of MatchDetailsDataModel.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

public class SingleTeamMatchesModel {
    /**
     * Neither list has an initializer, so a missing key leaves its getter returning null.
     */
    @SerializedName("old")
    @Expose
    private List<MatchDetailsDataModel> old;
    @SerializedName("future")
    @Expose
    private List<MatchDetailsDataModel> future;

    public List<MatchDetailsDataModel> getOld() {
        return old;
    }

    public void setOld(List<MatchDetailsDataModel> old) {
        this.old = old;
    }

    public List<MatchDetailsDataModel> getFuture() {
        return future;
    }

    public void setFuture(List<MatchDetailsDataModel> future) {
        this.future = future;
    }
}
