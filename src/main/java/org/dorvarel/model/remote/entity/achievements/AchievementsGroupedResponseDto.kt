/*
 * Top-level grouped response: category groups, null when categories is missing.
 */
package org.dorvarel.model.remote.entity.achievements

import com.google.gson.annotations.SerializedName

data class AchievementsGroupedResponseDto(
    @SerializedName("categories")
    val categories: List<AchievementCategoryGroupDto>? = null
)
