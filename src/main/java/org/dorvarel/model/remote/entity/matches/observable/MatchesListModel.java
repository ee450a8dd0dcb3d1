package org.dorvarel.model.remote.entity.matches.observable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/**
 * The current state of several matches, asked for by id.
 */
public class MatchesListModel {
    @SerializedName("response")
    @Expose
    private List<MatchDetailsDataModel> response;

    public List<MatchDetailsDataModel> getResponse() {
        return response;
    }
}
