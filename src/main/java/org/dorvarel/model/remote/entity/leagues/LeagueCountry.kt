/*
 * Gson-mapped country attached to a league; its getters turn a zero id into null.
 */
package org.dorvarel.model.remote.entity.leagues

import com.google.gson.annotations.SerializedName

data class LeagueCountry(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("cid") val cid: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
) {
    /**
     * Zero means missing here: id 0 gives null, while id 7 gives 7.
     */
    val categoryId: Int? get() = id.takeIf { it != 0 }
    val providerCid: Int? get() = cid.takeIf { it != 0 }
}
