/*
 * Pairs one category with its cups; either side stays null when the JSON omits that key.
 */
package org.dorvarel.model.remote.entity.achievements

import com.google.gson.annotations.SerializedName

data class AchievementCategoryGroupDto(
    @SerializedName("category")
    val category: AchievementCategoryDto? = null,
    @SerializedName("items")
    val items: List<AchievementCupDto>? = null
)
