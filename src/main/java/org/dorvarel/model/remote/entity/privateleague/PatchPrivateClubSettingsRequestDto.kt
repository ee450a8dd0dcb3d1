package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Partial update of private club settings. Every field is optional; unset fields stay null.
 */
data class PatchPrivateClubSettingsRequestDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("rulesText") val rulesText: String? = null,
    @SerializedName("acceptsJoinRequests") val acceptsJoinRequests: Boolean? = null,
    @SerializedName("regenerateInviteToken") val regenerateInviteToken: Boolean? = null,
) : Serializable
