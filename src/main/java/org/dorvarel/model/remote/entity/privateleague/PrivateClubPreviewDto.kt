/*
 * Describes one private club as shown in a list, with Gson reading each JSON key into the property
 * of the same name. Since every parameter has a default, Kotlin gives the class a no-argument
 * constructor, which Gson can use so that absent keys keep these defaults.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * Avatar, role, rewardMode and entryFeeBetcoins stay null when absent, while bankBetcoins falls
 * back to 0 and acceptsJoinRequests to true.
 */
data class PrivateClubPreviewDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("templateId")
    val templateId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("membersCount")
    val membersCount: Int = 0,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("rewardMode")
    val rewardMode: String? = null,
    @SerializedName("entryFeeBetcoins")
    val entryFeeBetcoins: Long? = null,
    @SerializedName("bankBetcoins")
    val bankBetcoins: Long = 0,
    @SerializedName("acceptsJoinRequests")
    val acceptsJoinRequests: Boolean = true,
)
