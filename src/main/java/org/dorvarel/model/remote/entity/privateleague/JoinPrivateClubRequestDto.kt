/*
 * Body for joining a private club by its invite token.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JoinPrivateClubRequestDto(
    @SerializedName("inviteToken") val inviteToken: String,
) : Serializable
