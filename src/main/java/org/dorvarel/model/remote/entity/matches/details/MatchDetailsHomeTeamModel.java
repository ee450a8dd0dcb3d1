/*
 * The home team of a match, with the same fields and JSON keys as the away team model. Gson fills
 * it and the fields are exposed only through getters.
 */
package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetailsHomeTeamModel {
    /**
     * Boxed Integer, so an absent id is null rather than 0, and callers must check it before
     * unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    /**
     * The team's recent results as one string, as sent by the server.
     */
    @SerializedName("last_actions")
    @Expose
    private String lastActions;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLastActions() {
        return lastActions;
    }
}
