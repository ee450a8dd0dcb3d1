/*
 * Wraps one page of club previews together with the offset, limit and totalItems paging numbers
 * returned beside it.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * When the keys are absent, the page is empty and limit falls back to 20.
 */
data class PrivateClubPreviewsPageDto(
    @SerializedName("items")
    val items: List<PrivateClubPreviewDto> = emptyList(),
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("limit")
    val limit: Int = 20,
    @SerializedName("totalItems")
    val totalItems: Long = 0,
)
