/*
 * Gson fills the counts of all, won, lost and pending bets plus the high score, and missing keys
 * read as 0. The counts are separate fields, so nothing here checks that won, lost and pending add
 * up to all.
 */
package org.dorvarel.model.remote.entity.user.details;

import com.google.gson.annotations.SerializedName;

public class UserBetStatsModel {

    @SerializedName("all")
    private int all;

    @SerializedName("won")
    private int won;

    @SerializedName("lost")
    private int lost;

    @SerializedName("pending")
    private int pending;

    @SerializedName("highscore")
    private long highscore;

    public int getAll() {
        return all;
    }

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getPending() {
        return pending;
    }

    public long getHighscore() {
        return highscore;
    }
}
