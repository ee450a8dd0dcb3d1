/*
 * Holds one participant of the user's slot as Gson maps it: id, place in the slot, name, photo
 * URL, country, level and coefficient.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.country.CountryModel;

/**
 * A participant of the user's slot, with its place in the slot.
 */
public class CompetitionSlotParticipantModel {

    @SerializedName("id")
    private int id;

    @SerializedName("place_in_slot")
    private int placeInSlot;

    /**
     * The name key is read into winnerName, even though the entry is a slot participant rather
     * than a winner.
     */
    @SerializedName("name")
    private String winnerName;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("country")
    private CountryModel countryModel;

    @SerializedName("level")
    private int level;

    /**
     * The key is coef with one f, unlike the coeff key in other competition models.
     */
    @SerializedName("coef")
    private double coef;

    public int getId() {
        return id;
    }

    public int getPlaceInSlot() {
        return placeInSlot;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public CountryModel getCountryModel() {
        return countryModel;
    }

    public int getLevel() {
        return level;
    }

    public double getCoef() {
        return coef;
    }
}
