/*
 * Wraps the sports array. The list starts empty, so a missing "sports" key gives an empty list,
 * but an explicit JSON null still sets it to null.
 */
package org.dorvarel.model.remote.entity.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SportsResponseModel {
    @SerializedName("sports")
    @Expose
    private List<SportsDataModel> sports = new ArrayList<>();

    public List<SportsDataModel> getSports() {
        return sports;
    }
}
