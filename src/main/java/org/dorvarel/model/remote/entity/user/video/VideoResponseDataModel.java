/*
 * Holds the amount parsed from "amount"; a missing key reads as 0.
 */
package org.dorvarel.model.remote.entity.user.video;

import com.google.gson.annotations.SerializedName;

public class VideoResponseDataModel {

    @SerializedName("amount")
    private int amount;

    public int getAmount() {
        return amount;
    }
}
