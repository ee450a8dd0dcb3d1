package org.dorvarel.model.remote.entity.quest

import com.google.gson.annotations.SerializedName

/**
 * Result of claiming a daily quest: the quest as it now stands (claimed).
 */
data class UserClaimDailyQuestResponseDto(
    @SerializedName("quest")
    val quest: UserDailyQuestDto? = null,
)
