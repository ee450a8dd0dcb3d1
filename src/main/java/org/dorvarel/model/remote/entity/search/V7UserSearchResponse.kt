package org.dorvarel.model.remote.entity.search

import com.google.gson.annotations.SerializedName

/**
 * One page of users found by the v7 search.
 */
data class V7UserSearchResponse(
    @SerializedName("items") val items: List<V7UserSearchResult> = emptyList()
)
