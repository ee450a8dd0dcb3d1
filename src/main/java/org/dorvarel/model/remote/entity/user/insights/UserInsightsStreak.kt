/*
 * Streak parsed by Gson; a missing kind stays null and a missing n stays zero.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

data class UserInsightsStreak(
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("n")
    val n: Int = 0,
)
