/*
 * Gson-mapped single achievement cup, carrying its image URLs, price, name, rarity, reward type
 * and opened flag, nested inside a category group's items.
 */
package org.dorvarel.model.remote.entity.achievements

import com.google.gson.annotations.SerializedName

/**
 * Missing numeric and flag keys fall back to zero or false, so a cup without is_opened reads the
 * same as an unopened one.
 */
data class AchievementCupDto(
    @SerializedName("achievement_id")
    val achievementId: Long = 0,
    @SerializedName("photo_url")
    val photoUrl: String? = null,
    @SerializedName("cup_photo_url")
    val cupPhotoUrl: String? = null,
    @SerializedName("hidden_cup_photo_url")
    val hiddenCupPhotoUrl: String? = null,
    @SerializedName("price")
    val price: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("descr")
    val description: String? = null,
    @SerializedName("is_opened")
    val isOpened: Boolean = false,
    @SerializedName("rarity")
    val rarity: Double = 0.0,
    @SerializedName("achievement_reward_type")
    val rewardType: Int = 0
)
