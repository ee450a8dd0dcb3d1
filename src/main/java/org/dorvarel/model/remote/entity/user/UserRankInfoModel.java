/*
 * Holds a parsed ranking entry. roi and change read 0.0 when their keys are missing, while the
 * boxed rank stays null and needs a check before unboxing.
 */
package org.dorvarel.model.remote.entity.user;

import com.google.gson.annotations.SerializedName;

public class UserRankInfoModel {

    @SerializedName("roi")
    private double roi;

    @SerializedName("change")
    private double change;

    @SerializedName("rank")
    private Integer rank;

    public double getRoi() {
        return roi;
    }

    public double getChange() {
        return change;
    }

    public Integer getRank() {
        return rank;
    }
}
