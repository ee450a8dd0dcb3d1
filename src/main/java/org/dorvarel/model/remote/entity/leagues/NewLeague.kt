/*
 * Gson-mapped league with name, picture URL, nested country and two ranking numbers.
 */
package org.dorvarel.model.remote.entity.leagues

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent leave numbers at 0 and text at null.
 */
data class NewLeague(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("country") val country: LeagueCountry? = null,
    @SerializedName("interest_factor") val interestFactor: Int = 0,
    @SerializedName("sort_order") val sortOrder: Int = 0,
)
