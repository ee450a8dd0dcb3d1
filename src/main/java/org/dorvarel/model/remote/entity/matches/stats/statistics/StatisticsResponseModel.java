/*
 * Wraps the statistics reply: the "response" object is read into Data, whose "statistics" key
 * holds the list of groups. Callers go through getStatisticsResponseDataModel().getStatistics(),
 * and either step is null when its key is missing.
 */
package org.dorvarel.model.remote.entity.matches.stats.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsResponseModel {
    @SerializedName("response")
    @Expose
    private Data statisticsResponseDataModel;

    public Data getStatisticsResponseDataModel() {
        return statisticsResponseDataModel;
    }

    public static class Data {
        @SerializedName("statistics")
        @Expose
        private List<StatisticsGroup> statistics;

        public List<StatisticsGroup> getStatistics() {
            return statistics;
        }
    }
}
