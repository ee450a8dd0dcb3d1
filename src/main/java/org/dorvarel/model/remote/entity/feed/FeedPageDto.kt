package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** A feed page: its items plus the cursor for the next page. */
data class FeedPageDto(
    @SerializedName("items") val items: List<FeedItemDto>?,
    @SerializedName("next_cursor") val nextCursor: String?,
)
