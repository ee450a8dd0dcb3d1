/*
 * Carries a league's id, name, photo URL and country as parsed from JSON by Gson.
 */
package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

import org.dorvarel.model.remote.entity.leagues.LeagueCountry

/**
 * Country defaults to null, so the model can be built in code without one.
 */
data class NewLeagueModel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("photo_url")
        val photoUrl: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("country")
        val country: LeagueCountry? = null
)
