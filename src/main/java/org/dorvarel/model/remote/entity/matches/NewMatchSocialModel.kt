package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

/**
 * Social counters of a match.
 */
data class NewMatchSocialModel(
        @SerializedName("likes")
        val likes: Long = 0L,

        @SerializedName("views")
        val views: Long = 0L
)
