package org.dorvarel.model.remote.entity.promo

import com.google.gson.annotations.SerializedName

/**
 * `global` block of the interstitial-policy response.
 */
data class InterstitialPolicyGlobal(
  @SerializedName("minGapSeconds")
  val minGapSeconds: Int = 0,
  @SerializedName("maxPerSession")
  val maxPerSession: Int = 0,
  @SerializedName("maxPerDay")
  val maxPerDay: Int = 0,
  @SerializedName("signupGraceMinutes")
  val signupGraceMinutes: Int = 0,
  @SerializedName("requireFirstBet")
  val requireFirstBet: Boolean = false,
  @SerializedName("rewardedQuietMinutes")
  val rewardedQuietMinutes: Int = 0
)
