/*
 * The list of daily bonus days, plus the time held in next_reward_after, which Gson parses into a
 * Date.
 */
package org.dorvarel.model.remote.entity.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class DailyRewardInfo {

    @SerializedName("bonuses")
    private List<DailyBonusItem> bonuses;

    @SerializedName("next_reward_after")
    private Date nextRewardAfter;

    public List<DailyBonusItem> getBonuses() {
        return bonuses;
    }

    public Date getNextRewardAfter() {
        return nextRewardAfter;
    }
}
