package org.dorvarel.model.remote.api.rest.rewardedprompt

/**
 * Query for the rewarded prompt eligibility API.
 */
data class RewardedPromptEligibilityRequest(
    val eventKey: String? = null,
    val screenKey: String? = null,
    val contextParams: Map<String, String> = emptyMap(),
)
