/*
 * Carries the user's challenge statistics as Gson reads them: won and lost counts, average buy-in,
 * win ratio and the biggest sums won and lost. A missing key leaves its field at 0.
 */
package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

/**
 * The user's challenge statistics; winRatio is a percentage.
 */
public class ChallengeStats {

    @SerializedName("challenges_won")
    private int challengesWon;

    @SerializedName("challenges_lost")
    private int challengesLost;

    /**
     * The key average_buy_in lands in averateBuyIn and is read through getAverateBuyIn.
     */
    @SerializedName("average_buy_in")
    private double averateBuyIn;

    @SerializedName("win_ratio")
    private double winRatio;

    @SerializedName("biggest_won")
    private long biggestWon;

    @SerializedName("biggest_lost")
    private long biggestLost;

    public int getChallengesWon() {
        return challengesWon;
    }

    public int getChallengesLost() {
        return challengesLost;
    }

    public double getAverateBuyIn() {
        return averateBuyIn;
    }

    public double getWinRatio() {
        return winRatio;
    }

    public long getBiggestWon() {
        return biggestWon;
    }

    public long getBiggestLost() {
        return biggestLost;
    }
}
