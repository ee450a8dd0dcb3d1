/*
 * Holds one top winner as Gson maps it: place, name, photo URL, country, rank and coefficient.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.country.CountryModel;

/**
 * One of a competition's top winners.
 */
public class CompetitionWinnerDataModel {

    /**
     * place and rank come from separate keys, and both are ints that default to 0 when absent.
     */
    @SerializedName("place")
    private int place;

    @SerializedName("name")
    private String winnerName;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("country")
    private CountryModel countryModel;

    @SerializedName("rank")
    private int rank;

    /**
     * This is read from the coef key, spelled with one f.
     */
    @SerializedName("coef")
    private double coef;

    public int getPlace() {
        return place;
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

    public int getRank() {
        return rank;
    }

    public double getCoef() {
        return coef;
    }
}
