/*
 * Holds the head-to-head summary that Gson fills from the "head_to_head" object: how many meetings
 * there were, the wins on each side, the draws, and two lists of stat figures. The counts are
 * primitive ints, so a missing key reads as 0. There are no setters, so callers only read a parsed
 * instance.
 */
package org.dorvarel.model.remote.entity.matches.stats.h2h;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Summary of the two teams' meetings; either stats list may be null.
 */
public class Head2HeadDataModel {
    /**
     * Nothing here checks that matchCount equals homeWins + awayWins + draws. The getters return
     * the numbers as the server sent them.
     */
    @SerializedName("match_count")
    @Expose
    private int matchCount;
    @SerializedName("home_wins")
    @Expose
    private int homeWins;
    @SerializedName("away_wins")
    @Expose
    private int awayWins;
    @SerializedName("draws")
    @Expose
    private int draws;
    @SerializedName("home_stats")
    @Expose
    private List<StatModel> homeStats;
    @SerializedName("away_stats")
    @Expose
    private List<StatModel> awayStats;

    public int getMatchCount() {
        return matchCount;
    }

    public int getHomeWins() {
        return homeWins;
    }

    public int getAwayWins() {
        return awayWins;
    }

    public int getDraws() {
        return draws;
    }

    public List<StatModel> getHomeStats() {
        return homeStats;
    }

    public List<StatModel> getAwayStats() {
        return awayStats;
    }
}
