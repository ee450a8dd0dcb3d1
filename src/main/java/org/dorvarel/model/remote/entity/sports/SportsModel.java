/*
 * Wrapper that Gson fills from the reply's "response" object; getResponse returns null when that
 * key is missing.
 */
package org.dorvarel.model.remote.entity.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The list of all sports.
 */
public class SportsModel {
    @SerializedName("response")
    @Expose
    private SportsResponseModel response;

    public SportsResponseModel getResponse() {
        return response;
    }
}
