/*
 * Top-level envelope for a single team: "meta" becomes a TeamsMetaModel and "response" a
 * SingleTeamResponseModel holding the team and its matches.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTeamModel {
    @SerializedName("meta")
    @Expose
    private TeamsMetaModel meta;
    /**
     * Lacks private, so code in this package can read the field directly; Gson fills it like the
     * others.
     */
    @SerializedName("response")
    @Expose SingleTeamResponseModel singleTeamResponseModel;

    public TeamsMetaModel getMeta() {
        return meta;
    }

    public void setMeta(TeamsMetaModel meta) {
        this.meta = meta;
    }

    public SingleTeamResponseModel getSingleTeamResponseModel() {
        return singleTeamResponseModel;
    }

    public void setSingleTeamResponseModel(SingleTeamResponseModel singleTeamResponseModel) {
        this.singleTeamResponseModel = singleTeamResponseModel;
    }
}
