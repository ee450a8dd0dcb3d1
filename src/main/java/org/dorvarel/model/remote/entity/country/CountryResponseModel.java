/*
 * Wraps a country list that Gson reads from the response key.
 */
package org.dorvarel.model.remote.entity.country;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponseModel {

    @SerializedName("response")
    private List<CountryModel> response;

    public List<CountryModel> getResponse() {
        return response;
    }
}
