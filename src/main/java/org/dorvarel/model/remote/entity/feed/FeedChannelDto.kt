/*
 * Gson maps a channel's JSON, including snake_case keys like subscribers_count, onto these
 * nullable properties.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/**
 * All three Boolean flags are nullable, so callers must tell null apart from false.
 */
data class FeedChannelDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("subscribers_count") val subscribersCount: Long?,
    @SerializedName("subscribed") val subscribed: Boolean?,
    @SerializedName("is_top") val isTop: Boolean?,
    @SerializedName("notifications_enabled") val notificationsEnabled: Boolean?,
)
