package org.dorvarel.model.remote.entity.promo

import com.google.gson.annotations.SerializedName

/**
 * One value of the `placements` map.
 * `everyNWins` is null when the server does not send it.
 */
data class InterstitialPolicyPlacement(
  @SerializedName("enabled")
  val enabled: Boolean = false,
  @SerializedName("cooldownMinutes")
  val cooldownMinutes: Int = 0,
  @SerializedName("everyNWins")
  val everyNWins: Int? = null
)
