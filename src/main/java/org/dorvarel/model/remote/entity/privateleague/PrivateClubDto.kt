/*
 * Maps a private club record from JSON, covering identity, owner, the caller's role, join
 * settings, betting totals, reward setup and timestamps.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PrivateClubDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("templateId") val templateId: String = "",
    @SerializedName("createdBy") val createdBy: Long = 0L,
    @SerializedName("ownerUser") val ownerUser: PrivateClubUserInfoDto? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("inviteToken") val inviteToken: String? = null,
    @SerializedName("rulesText") val rulesText: String? = null,
    @SerializedName("acceptsJoinRequests") val acceptsJoinRequests: Boolean = true,
    @SerializedName("status") val status: String? = null,
    @SerializedName("membersCount") val membersCount: Int = 0,
    @SerializedName("placedBetsCount") val placedBetsCount: Long = 0L,
    @SerializedName("rewardMode") val rewardMode: String? = null,
    @SerializedName("entryFeeBetcoins") val entryFeeBetcoins: Long? = null,
    @SerializedName("bankBetcoins") val bankBetcoins: Long = 0L,
    @SerializedName("payoutSettledAt") val payoutSettledAt: Date? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null,
)
