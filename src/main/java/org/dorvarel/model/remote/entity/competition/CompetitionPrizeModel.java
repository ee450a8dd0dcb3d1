package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

/**
 * One prize; type tells a slot prize from a mega prize (see CompetitionPrizeType).
 */
public class CompetitionPrizeModel {

    @SerializedName("type")
    private int type;

    @SerializedName("prize")
    private long prize;

    public int getType() {
        return type;
    }

    public long getPrize() {
        return prize;
    }
}
