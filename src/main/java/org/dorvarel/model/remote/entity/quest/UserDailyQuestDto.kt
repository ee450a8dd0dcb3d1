package org.dorvarel.model.remote.entity.quest

import com.google.gson.annotations.SerializedName

/**
 * One of the user's daily quests: the task, how far the user got, the reward and whether it was
 * claimed. Every property has a default, so keys missing from the JSON read as zero or null.
 */
data class UserDailyQuestDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("taskType")
    val taskType: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("progress")
    val progress: Int = 0,

    @SerializedName("target")
    val target: Int = 0,

    @SerializedName("reward")
    val reward: Long = 0L,

    @SerializedName("claimed")
    val claimed: Boolean = false,
)
