package org.dorvarel.model.remote.entity.quest

import com.google.gson.annotations.SerializedName

/**
 * The user's daily quests for today. Every property has a default, so keys missing from the JSON
 * read as null.
 */
data class UserDailyQuestInstanceDto(
    @SerializedName("quests")
    val quests: List<UserDailyQuestDto>? = null,
)
