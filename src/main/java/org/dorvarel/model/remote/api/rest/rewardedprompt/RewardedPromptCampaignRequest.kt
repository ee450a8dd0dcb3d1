/*
 * Key for a single campaign lookup. contextParams defaults to an empty map.
 */
package org.dorvarel.model.remote.api.rest.rewardedprompt

data class RewardedPromptCampaignRequest(
    val campaignId: String,
    val eventKey: String? = null,
    val screenKey: String? = null,
    val contextParams: Map<String, String> = emptyMap(),
)
