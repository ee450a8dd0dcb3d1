/*
 * One sport entry of the match lists, with its id, name, picture URL and how many matches it has.
 */
package org.dorvarel.model.remote.entity.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sport in the match lists.
 */
public class MatchesSportModel {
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
     * Primitive int, so a missing matches_count reads as 0, while the boxed id stays null.
     */
    @SerializedName("matches_count")
    @Expose
    private int matchesCount;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getMatchesCount() {
        return matchesCount;
    }
}
