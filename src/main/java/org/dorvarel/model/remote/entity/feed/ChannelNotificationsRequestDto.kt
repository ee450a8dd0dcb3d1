/*
 * Gson request body carrying one flag, sent as the JSON field enabled.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class ChannelNotificationsRequestDto(
    @SerializedName("enabled") val enabled: Boolean
)
