/*
 * Holds the sports of the matches reply. Unlike the league lists, this list has no initial value,
 * so an absent key leaves it null.
 */
package org.dorvarel.model.remote.entity.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchesResponseModel {
    @SerializedName("sports")
    @Expose
    private List<MatchesSportModel> sports;

    public List<MatchesSportModel> getSports() {
        return sports;
    }
}
