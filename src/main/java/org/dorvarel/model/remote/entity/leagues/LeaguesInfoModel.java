package org.dorvarel.model.remote.entity.leagues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Leagues asked for by id; "response" is null if absent.
 */
public class LeaguesInfoModel {
    @SerializedName("response")
    @Expose
    private List<LeaguesDataModel> response;

    public List<LeaguesDataModel> getResponse() {
        return response;
    }
}
