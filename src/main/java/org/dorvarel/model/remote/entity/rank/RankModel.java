/*
 * The outer wrapper whose "response" object holds a single ranking list.
 */
package org.dorvarel.model.remote.entity.rank;

import com.google.gson.annotations.SerializedName;

public class RankModel {

    @SerializedName("response")
    private RankDataModel response;

    public RankDataModel getResponse() {
        return response;
    }
}
