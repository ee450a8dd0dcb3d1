package org.dorvarel.model.remote.entity.rewardedprompt

/**
 * A rewarded prompt campaign; the app reads none of its fields.
 */
class RewardedPromptCampaignDto
