/*
 * Lists the reportable rewarded prompt actions, each sent to its own endpoint.
 */
package org.dorvarel.model.remote.api.rest.rewardedprompt

enum class RewardedPromptActionType {
    IMPRESSION,
    DISMISS,
    WATCH_STARTED,
    WATCH_COMPLETED
}
