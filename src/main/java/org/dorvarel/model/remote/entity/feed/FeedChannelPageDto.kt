/*
 * Gson reads a page of channels from the JSON items array; a missing array leaves null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedChannelPageDto(
    @SerializedName("items") val items: List<FeedChannelDto>?,
)
