/*
 * Describes one category as Gson reads it, with each JSON key matching its property name; subtitle
 * and both photo URLs are nullable, entryFee is a Long and both match counters are Ints.
 */
package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

data class FlashBetCategoryDto(
    @SerializedName("id")             val id: String,
    @SerializedName("name")           val name: String,
    @SerializedName("subtitle")       val subtitle: String?,
    @SerializedName("photoUrl")       val photoUrl: String?,
    @SerializedName("smallPhotoUrl")  val smallPhotoUrl: String?,
    @SerializedName("entryFee")       val entryFee: Long,
    @SerializedName("playedMatches")  val playedMatches: Int,
    @SerializedName("totalMatches")   val totalMatches: Int
)
