/*
 * Holds a country as Gson maps it: a numeric id, a name and the photo string, which stays null
 * when absent.
 */
package org.dorvarel.model.remote.entity.country;

import com.google.gson.annotations.SerializedName;

public class CountryModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
