package org.dorvarel.model.remote.entity.user;

import com.google.gson.annotations.SerializedName;

public class UserRankInfoModel {

    @SerializedName("roi")
    private double roi;

    @SerializedName("change")
    private double change;

    public double getRoi() {
        return roi;
    }

    public double getChange() {
        return change;
    }
}
