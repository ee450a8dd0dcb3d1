/*
 * Lists the units a statistic value can carry; Gson matches each constant by its serialized name,
 * while each constant also holds its own integer code.
 */
package org.dorvarel.model.remote.entity.matches.statistics

import com.google.gson.annotations.SerializedName

enum class StatisticsUnit(val value: Int) {
    @SerializedName(value = "NONE") NONE(0),
    @SerializedName(value = "INT") INT(1),
    @SerializedName(value = "FLOAT") FLOAT(2),
    @SerializedName(value = "PERCENTAGE") PERCENTAGE(3),
}
