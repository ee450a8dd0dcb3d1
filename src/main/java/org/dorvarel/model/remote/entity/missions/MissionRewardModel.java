/*
 * A mission reward: its type and an amount held as a long, which reads as 0 when the key is
 * missing.
 */
package org.dorvarel.model.remote.entity.missions;

import com.google.gson.annotations.SerializedName;

public class MissionRewardModel {

    @SerializedName("type")
    private MissionRewardType type;

    @SerializedName("amount")
    private long amount;

    public MissionRewardType getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }
}
