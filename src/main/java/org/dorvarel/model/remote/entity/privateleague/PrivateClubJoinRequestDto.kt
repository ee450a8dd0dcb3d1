/*
 * Carries one request to join a private club: the requester's user info, a plain status string,
 * and creation, expiry and decision times.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Date fields use the Gson instance's date format and stay null when absent.
 */
data class PrivateClubJoinRequestDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("clubId")
    val clubId: String = "",
    @SerializedName("userId")
    val userId: Long = 0L,
    @SerializedName("user")
    val user: PrivateClubUserInfoDto? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("expiresAt")
    val expiresAt: Date? = null,
    @SerializedName("decidedAt")
    val decidedAt: Date? = null
)
