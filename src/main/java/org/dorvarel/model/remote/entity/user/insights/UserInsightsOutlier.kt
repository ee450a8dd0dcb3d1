/*
 * Outlier figures parsed by Gson; missing n and bc stay zero, missing raw_roi stays null.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

data class UserInsightsOutlier(
    @SerializedName("n")
    val n: Int = 0,
    @SerializedName("bc")
    val bc: Double = 0.0,
    @SerializedName("raw_roi")
    val rawRoi: Double? = null,
)
