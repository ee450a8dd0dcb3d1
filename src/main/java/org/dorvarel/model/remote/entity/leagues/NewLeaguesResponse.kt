/*
 * Response body holding league entries plus offset and limit numbers.
 */
package org.dorvarel.model.remote.entity.leagues

import com.google.gson.annotations.SerializedName

/**
 * A missing items key gives an empty list, not null.
 */
data class NewLeaguesResponse(
    @SerializedName("items") val items: List<NewLeagueItem> = emptyList(),
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("limit") val limit: Int = 0,
)
