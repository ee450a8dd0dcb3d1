package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the ids of the user's favorite sports.
 */
public class FavoriteSportsModel {

    @SerializedName("sports")
    private int[] sports;

    public FavoriteSportsModel(int[] sports) {
        this.sports = sports;
    }
}
