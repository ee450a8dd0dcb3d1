package org.dorvarel.model.remote.api.rest.rewardedprompt

/**
 * Names the campaign and the action to report. Both keys default to null.
 */
data class PostRewardedPromptActionRequest(
    val campaignId: String,
    val actionType: RewardedPromptActionType,
    val eventKey: String? = null,
    val screenKey: String? = null,
)
