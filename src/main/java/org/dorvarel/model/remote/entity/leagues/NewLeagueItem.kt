/*
 * One listing entry that pairs a league with its match count and favourite flag.
 */
package org.dorvarel.model.remote.entity.leagues

import com.google.gson.annotations.SerializedName

import org.dorvarel.model.remote.entity.sports.NewMatchCount

/**
 * The JSON key is spelled isFavourite, and the property is isFavorite; a missing key yields false.
 */
data class NewLeagueItem(
    @SerializedName("league") val league: NewLeague? = null,
    @SerializedName("matchCount") val matchCount: NewMatchCount? = null,
    @SerializedName("isFavourite") val isFavorite: Boolean = false,
)
