/*
 * The rankings returned for one id, split into separate lists for the day, week and month. A
 * period key missing from the reply leaves that list null.
 */
package org.dorvarel.model.remote.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankByIdDataModel {

    @SerializedName("day")
    private List<RankUserModel> day;

    @SerializedName("week")
    private List<RankUserModel> week;

    @SerializedName("month")
    private List<RankUserModel> month;

    public List<RankUserModel> getDay() {
        return day;
    }

    public List<RankUserModel> getWeek() {
        return week;
    }

    public List<RankUserModel> getMonth() {
        return month;
    }
}
