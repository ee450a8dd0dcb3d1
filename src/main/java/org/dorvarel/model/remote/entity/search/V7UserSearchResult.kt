package org.dorvarel.model.remote.entity.search

import com.google.gson.annotations.SerializedName

/**
 * A user found by the v7 search.
 */
data class V7UserSearchResult(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null
)
