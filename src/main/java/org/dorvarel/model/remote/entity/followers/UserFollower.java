/*
 * Holds one follower as Gson maps it: id, name, photo URL, country, level, rank and roi.
 */
package org.dorvarel.model.remote.entity.followers;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.country.CountryModel;

public class UserFollower {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("country")
    private CountryModel country;

    /**
     * level and rank come from separate int keys, and each is 0 when absent.
     */
    @SerializedName("level")
    private int level;

    @SerializedName("rank")
    private int rank;

    /**
     * roi is a double read as given; nothing here scales or rounds it, and a missing key reads as
     * 0.0.
     */
    @SerializedName("roi")
    private double roi;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public CountryModel getCountry() {
        return country;
    }

    public int getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    public double getRoi() {
        return roi;
    }
}
