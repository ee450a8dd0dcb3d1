/*
 * Body for creating a private club from a template; Gson writes each property under its annotated
 * key.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only templateId and name are required; the rest default, with rewardMode set to "SOCIAL" and
 * acceptsJoinRequests to true.
 */
data class CreatePrivateClubRequestDto(
    @SerializedName("templateId") val templateId: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("rulesText") val rulesText: String? = null,
    @SerializedName("acceptsJoinRequests") val acceptsJoinRequests: Boolean = true,
    @SerializedName("rewardMode") val rewardMode: String = "SOCIAL",
    @SerializedName("entryFeeBetcoins") val entryFeeBetcoins: Long? = null,
) : Serializable
