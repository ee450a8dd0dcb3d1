/*
 * Gson target for one bet group entry, with its id, level, name, displayColumns count and
 * availability.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

data class BetGroupResponseModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("displayColumns")
    val displayColumns: Int,
    @SerializedName("available")
    val available: Boolean
)
