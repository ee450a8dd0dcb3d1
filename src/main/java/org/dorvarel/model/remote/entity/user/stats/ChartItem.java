/*
 * One chart point: a long value, with the day and label strings kept exactly as the reply sent
 * them and no date parsing.
 */
package org.dorvarel.model.remote.entity.user.stats;

import com.google.gson.annotations.SerializedName;

public class ChartItem {

    @SerializedName("value")
    private long value;

    @SerializedName("day")
    private String day;

    @SerializedName("label")
    private String label;

    public long getValue() {
        return value;
    }

    public String getDay() {
        return day;
    }

    public String getLabel() {
        return label;
    }
}
