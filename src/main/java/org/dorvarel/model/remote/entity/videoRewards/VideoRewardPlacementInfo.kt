package org.dorvarel.model.remote.entity.videoRewards

import com.google.gson.annotations.SerializedName

/**
 * Video reward state of one placement. resetsAtEpochMs is null when no cooldown is running.
 */
data class VideoRewardPlacementInfo(
    @SerializedName("isAvailable") val isAvailable: Boolean = false,
    @SerializedName("isAlreadyClaimed") val isAlreadyClaimed: Boolean = false,
    @SerializedName("isWindowExpired") val isWindowExpired: Boolean = false,
    @SerializedName("isQuotaExhausted") val isQuotaExhausted: Boolean = false,
    @SerializedName("resetsAtEpochMs") val resetsAtEpochMs: Long? = null,
    @SerializedName("prizeAmount") val prizeAmount: Long = 0L
)
