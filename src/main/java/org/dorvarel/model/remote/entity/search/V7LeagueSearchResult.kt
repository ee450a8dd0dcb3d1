package org.dorvarel.model.remote.entity.search

import com.google.gson.annotations.SerializedName

/**
 * A league found by the v7 search.
 */
data class V7LeagueSearchResult(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null
)
