/*
 * One team's details as parsed from JSON: numeric id, name, photo URL, the "last_actions" text and
 * a nested sport; both SingleTeamResponseModel and TeamDetailsResponseModel read it from their
 * "team" keys.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.sports.SportsDataModel;

public class SingleTeamDataModel {
    /**
     * The payload uses snake_case keys here, so the annotation, not the field name, must match the
     * JSON.
     */
    @SerializedName("last_actions")
    @Expose
    private String lastActions;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_url")
    @Expose
    private String photoURL;
    /**
     * Boxed, so an absent id stays null, and unboxing it into an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sport")
    @Expose
    private SportsDataModel sport;

    public SportsDataModel getSport() {
        return sport;
    }

    public void setSport(SportsDataModel sport) {
        this.sport = sport;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastActions() {
        return lastActions;
    }

    public void setLastActions(String lastActions) {
        this.lastActions = lastActions;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
