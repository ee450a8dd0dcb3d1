/*
 * Gson-decoded record of one bet a user placed through a private club template, linked to several
 * club ids, a round and a match, with an odds snapshot, point values, an optional result state and
 * timestamps.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, and any
 * key absent from the JSON keeps its default, such as an empty string, zero or null.
 */
data class PrivateClubPlacedBetDto(
    @SerializedName("privateClubTemplateUserBetId")
    val privateClubTemplateUserBetId: String = "",

    @SerializedName("privateClubIds")
    val privateClubIds: List<String> = emptyList(),

    @SerializedName("userId")
    val userId: Long = 0L,

    @SerializedName("roundId")
    val roundId: String = "",

    @SerializedName("matchId")
    val matchId: Long = 0L,

    @SerializedName("placedBetId")
    val placedBetId: Long = 0L,

    @SerializedName("externalId")
    val externalId: String = "",

    @SerializedName("betTypeId")
    val betTypeId: Long = 0L,

    @SerializedName("betTypeParam")
    val betTypeParam: Double = 0.0,

    @SerializedName("betTypeGroupId")
    val betTypeGroupId: Long? = null,

    @SerializedName("betName")
    val betName: String? = null,

    @SerializedName("betGroupName")
    val betGroupName: String? = null,

    @SerializedName("oddsSnapshot")
    val oddsSnapshot: Double = 0.0,

    @SerializedName("scorePoints")
    val scorePoints: Int = 0,

    @SerializedName("scorePointsReceived")
    val scorePointsReceived: Int = 0,

    @SerializedName("resultState")
    val resultState: String? = null,

    @SerializedName("createdAt")
    val createdAt: Date? = null,

    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
)
