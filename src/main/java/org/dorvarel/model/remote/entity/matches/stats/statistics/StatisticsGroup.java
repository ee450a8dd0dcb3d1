/*
 * Parses one statistics group: a title and a list of Stat rows, each naming a statistic with its
 * home and away values. Gson fills both levels, and a missing "stats" key leaves the list null.
 */
package org.dorvarel.model.remote.entity.matches.stats.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled group of match statistics, shown as one tab.
 */
public class StatisticsGroup {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("stats")
    @Expose
    private List<Stat> stats;

    public String getTitle() {
        return title;
    }

    public List<Stat> getStats() {
        return stats;
    }

    /**
     * One statistic with the home and away values.
     */
    public static class Stat {
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The home and away values are kept as the strings the server sends. No number parsing or
         * formatting happens here, so callers parse or show them as they need.
         */
        @SerializedName("home")
        @Expose
        private String home;
        @SerializedName("away")
        @Expose
        private String away;

        public String getName() {
            return name;
        }

        public String getHome() {
            return home;
        }

        public String getAway() {
            return away;
        }
    }
}
