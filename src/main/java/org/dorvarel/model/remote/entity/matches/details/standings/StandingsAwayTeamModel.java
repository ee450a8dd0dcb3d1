/*
 * Name and picture URL of the away side in the standings, read from "name" and "photo_url". Each
 * is null when its key is absent.
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsAwayTeamModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_url")
    @Expose
    private String photoURL;

    public String getName() {
        return name;
    }

    public String getPhotoURL() {
        return photoURL;
    }
}
