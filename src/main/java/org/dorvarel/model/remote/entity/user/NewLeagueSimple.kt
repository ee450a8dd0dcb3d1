package org.dorvarel.model.remote.entity.user

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.leagues.LeagueCountry

/**
 * simplified league instance
 */
data class NewLeagueSimple(

    /**
     * league id
     */
    @SerializedName("id")
    val id: Int = 0,

    /**
     * league logo url
     */
    @SerializedName("photo_url")
    val photoUrl: String? = null,

    /**
     * league name
     */
    @SerializedName("name")
    val name: String? = null,

    /**
     * league country
     */
    @SerializedName("country")
    val country: LeagueCountry? = null
)
