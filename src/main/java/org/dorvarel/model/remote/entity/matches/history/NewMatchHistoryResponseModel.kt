/*
 * Describes one history category with its titles and matches; every field has a default, so absent
 * JSON keys leave nulls or an empty list.
 */
package org.dorvarel.model.remote.entity.matches.history

import com.google.gson.annotations.SerializedName

data class NewMatchHistoryResponseModel(
    @SerializedName("type") val type: String? = null,
    @SerializedName("categoryTitle") val categoryTitle: String? = null,
    @SerializedName("categoryTitleAdditional") val categoryTitleAdditional: String? = null,
    @SerializedName("matches") val matches: List<NewMatchHistoryMatchModel> = listOf()
)
