/*
 * Gson maps one page of hot matches: a list of matches plus the page's offset and limit.
 */
package org.dorvarel.model.remote.entity.matches.topmatches

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.matches.championship.specific.NewListedMatchModel

data class HotMatchesResponseModel(
    @SerializedName("items") val items: List<NewListedMatchModel> = emptyList(),
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("limit") val limit: Int = 0,
)
