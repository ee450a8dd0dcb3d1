/*
 * Read-only envelope: with no setters, only Gson reflection fills it, and "response" here is a
 * bare array of TeamsDataModel, unlike TeamsModel, where it is an object.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamsInfoModel {
    @SerializedName("meta")
    @Expose
    private TeamsMetaModel meta;
    @SerializedName("response")
    @Expose
    private List<TeamsDataModel> response;

    public List<TeamsDataModel> getResponse() {
        return response;
    }

    public TeamsMetaModel getMeta() {
        return meta;
    }
}
