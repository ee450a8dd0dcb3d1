package org.dorvarel.model.remote.entity.promo

import com.google.gson.annotations.SerializedName

/**
 * Server-controlled interstitial ad policy. `placements` is keyed by placement id;
 * `ttlSeconds` defaults to one hour when absent.
 */
data class InterstitialPolicyResponse(
  @SerializedName("configVersion")
  val configVersion: Int = 0,
  @SerializedName("policyId")
  val policyId: String? = null,
  @SerializedName("group")
  val group: String? = null,
  @SerializedName("interstitialsEnabled")
  val interstitialsEnabled: Boolean = false,
  @SerializedName("accountCreatedAt")
  val accountCreatedAt: String? = null,
  @SerializedName("hasPlacedBet")
  val hasPlacedBet: Boolean = false,
  @SerializedName("global")
  val global: InterstitialPolicyGlobal? = null,
  @SerializedName("placements")
  val placements: Map<String, InterstitialPolicyPlacement>? = null,
  @SerializedName("ttlSeconds")
  val ttlSeconds: Int = 3600
)
