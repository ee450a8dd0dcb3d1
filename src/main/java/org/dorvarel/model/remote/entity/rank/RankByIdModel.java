/*
 * The outer wrapper whose "response" object holds the day, week and month rankings.
 */
package org.dorvarel.model.remote.entity.rank;

import com.google.gson.annotations.SerializedName;

public class RankByIdModel {

    @SerializedName("response")
    private RankByIdDataModel response;

    public RankByIdDataModel getResponse() {
        return response;
    }
}
