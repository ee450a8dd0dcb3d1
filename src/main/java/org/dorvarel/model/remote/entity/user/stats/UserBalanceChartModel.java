/*
 * Holds the ChartItem list parsed from "chart"; it is null when that key is missing.
 */
package org.dorvarel.model.remote.entity.user.stats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBalanceChartModel {

    @SerializedName("chart")
    private List<ChartItem> chartItems;

    public List<ChartItem> getChartItems() {
        return chartItems;
    }
}
