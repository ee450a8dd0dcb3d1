/*
 * Gson fills a team from JSON, including a nested sport parsed as SportsDataModel, whose favorite
 * flag therefore starts false. The id is boxed, so it is null when the key is missing.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.sports.SportsDataModel;

public class TeamsDataModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_url")
    @Expose
    private String photoURL;
    @SerializedName("sport")
    @Expose
    private SportsDataModel sport;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public SportsDataModel getSport() {
        return sport;
    }
}
