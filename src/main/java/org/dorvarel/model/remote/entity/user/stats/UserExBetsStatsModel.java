/*
 * Gson fills the user's extended betting statistics: averages as doubles, money totals and
 * extremes as longs, and bet counts as ints. Each reads 0 when its key is missing. No value is
 * computed here, and won, lost and returned are stored apart from allBets, so nothing ties them
 * together.
 */
package org.dorvarel.model.remote.entity.user.stats;

import com.google.gson.annotations.SerializedName;

public class UserExBetsStatsModel {

    @SerializedName("average_odds")
    private double averageOdds;

    @SerializedName("average_bet_amount")
    private double averageBetAmount;

    /**
     * A fractional JSON number here makes Gson's long parsing throw.
     */
    @SerializedName("total_money_won")
    private long totalMoneyWon;

    @SerializedName("total_money_lost")
    private long totalMoneyLost;

    @SerializedName("max_lost")
    private long maxLost;

    @SerializedName("highscore")
    private long highscore;

    @SerializedName("won")
    private int won;

    @SerializedName("lost")
    private int lost;

    @SerializedName("returned")
    private int returned;

    @SerializedName("all_bets")
    private int allBets;

    public double getAverageOdds() {
        return averageOdds;
    }

    public double getAverageBetAmount() {
        return averageBetAmount;
    }

    public long getTotalMoneyWon() {
        return totalMoneyWon;
    }

    public long getTotalMoneyLost() {
        return totalMoneyLost;
    }

    public long getMaxLost() {
        return maxLost;
    }

    public long getHighscore() {
        return highscore;
    }

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getReturned() {
        return returned;
    }

    public int getAllBets() {
        return allBets;
    }
}
