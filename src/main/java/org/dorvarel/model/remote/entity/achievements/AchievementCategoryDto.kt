/*
 * Gson-mapped achievement category, with the JSON key descr read into description; absent keys
 * keep the Kotlin defaults, so id and display priority read as zero.
 */
package org.dorvarel.model.remote.entity.achievements

import com.google.gson.annotations.SerializedName

data class AchievementCategoryDto(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("descr")
    val description: String? = null,
    @SerializedName("display_priority")
    val displayPriority: Int = 0
)
