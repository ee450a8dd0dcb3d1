package org.dorvarel.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the ids of the user's favorite teams.
 */
public class FavoriteTeamsModel {

    @SerializedName("teams")
    private int[] teams;

    public FavoriteTeamsModel(int[] teams) {
        this.teams = teams;
    }
}
