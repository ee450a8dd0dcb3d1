/*
 * The sport of a match as parsed from its details: id, name, picture URL and the period names
 * string, read only through getters after Gson fills them.
 */
package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetailsSportModel {
    /**
     * Every field here is a reference type, so each one is null when the reply lacks its key.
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
     * Period names joined with ", ", e.g. "1st half, 2nd half"; null for sports without periods.
     */
    @SerializedName("period")
    @Expose
    private String period;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPeriod() {
        return period;
    }
}
