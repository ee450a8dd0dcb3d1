package org.dorvarel.model.remote.entity.rewardedprompt

import com.google.gson.annotations.SerializedName

/**
 * Body of the rewarded prompt action calls; the campaign id travels in the path.
 */
data class RewardedPromptActionRequest(
    @SerializedName("eventKey") val eventKey: String? = null,
    @SerializedName("screenKey") val screenKey: String? = null,
)
