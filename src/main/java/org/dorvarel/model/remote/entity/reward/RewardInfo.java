/*
 * Holds only a reward state, the same type that the daily bonus items use.
 */
package org.dorvarel.model.remote.entity.reward;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.shop.RewardState;

public class RewardInfo {

    @SerializedName("state")
    private RewardState state;

    public RewardState getState() {
        return state;
    }
}
