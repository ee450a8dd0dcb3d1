package org.dorvarel.model.remote.entity.rewardedprompt

/**
 * The user's rewarded prompt state returned by the action calls; the app reads none of its fields.
 */
class UserRewardedPromptStateDto
