/*
 * Carries the user's challenge limits as Gson reads them; keys missing from the reply leave the
 * fee and both limits at 0.
 */
package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

/**
 * The user's challenge limits; challengeFee is a fraction of the stake (0.1 = 10%).
 */
public class ChallengeInfoModel {

    @SerializedName("challenge_fee")
    private float challengeFee;

    /**
     * The lower and upper stake limits are kept as whole amounts in longs.
     */
    @SerializedName("min_money_placed")
    private long minMoneyPlaced;

    @SerializedName("max_money_placed")
    private long maxMoneyPlaced;

    public float getChallengeFee() {
        return challengeFee;
    }

    public long getMinMoneyPlaced() {
        return minMoneyPlaced;
    }

    public long getMaxMoneyPlaced() {
        return maxMoneyPlaced;
    }
}
