package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the ids of the user's favorite leagues.
 */
public class FavoriteLeaguesModel {

    @SerializedName("leagues")
    private int[] leagues;

    public FavoriteLeaguesModel(int[] leagues) {
        this.leagues = leagues;
    }
}
