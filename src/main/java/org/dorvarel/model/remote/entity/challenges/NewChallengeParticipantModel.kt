/*
 * Carries one challenge participant decoded by Gson, with each property bound to the JSON key
 * named in its annotation, so properties can be renamed freely.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case and camelCase, as in rank_day and expToNextLevel, and must match the JSON
 * exactly; only id is non-nullable.
 */
data class NewChallengeParticipantModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("rank") val rank: Long?,
    @SerializedName("rank_day") val rankDay: Long?,
    @SerializedName("rank_month") val rankMonth: Long?,
    @SerializedName("referralsCount") val referralsCount: Int?,
    @SerializedName("country") val country: NewChallengeCountryModel?,
    @SerializedName("money_balance") val moneyBalance: Double?,
    @SerializedName("experience") val experience: Long?,
    @SerializedName("level") val level: Int?,
    @SerializedName("expToNextLevel") val expToNextLevel: Long?,
    @SerializedName("levelStartExp") val levelStartExp: Long?,
    @SerializedName("vip") val vip: Boolean?
)
