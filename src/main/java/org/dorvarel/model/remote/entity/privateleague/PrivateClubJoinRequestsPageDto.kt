/*
 * One page of join requests, with offset and limit giving the slice and totalItems the full count.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * Missing keys give an empty page with offset 0 and limit 20.
 */
data class PrivateClubJoinRequestsPageDto(
    @SerializedName("items")
    val items: List<PrivateClubJoinRequestDto> = emptyList(),
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("limit")
    val limit: Int = 20,
    @SerializedName("totalItems")
    val totalItems: Long = 0L
)
