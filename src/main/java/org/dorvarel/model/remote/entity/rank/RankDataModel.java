/*
 * Holds one ranking as a list of users read from the "ranks" key.
 */
package org.dorvarel.model.remote.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankDataModel {

    @SerializedName("ranks")
    private List<RankUserModel> ranks;

    public List<RankUserModel> getRanks() {
        return ranks;
    }
}
