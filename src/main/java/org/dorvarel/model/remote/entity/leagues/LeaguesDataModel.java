/*
 * Holds one league that Gson parses from the server JSON: its id, name, picture URL and the sport
 * it belongs to. Nothing sets the fields after parsing, so they are read only through the getters.
 */
package org.dorvarel.model.remote.entity.leagues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.sports.SportsDataModel;

public class LeaguesDataModel {
    /**
     * Boxed Integer, so the id stays null instead of 0 when the reply omits it.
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
    @SerializedName("sport")
    @Expose
    private SportsDataModel sport;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public SportsDataModel getSport() {
        return sport;
    }
}
