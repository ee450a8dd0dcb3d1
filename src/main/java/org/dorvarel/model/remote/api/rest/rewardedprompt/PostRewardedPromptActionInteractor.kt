/*
 * Reports a user's action on a rewarded prompt campaign to AnalyticsApi and gets back the user's
 * updated prompt state. makeCall builds one body from the event and screen keys. The action type
 * then picks which of four endpoints receives it, along with the token and campaign id.
 */
package org.dorvarel.model.remote.api.rest.rewardedprompt

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.rewardedprompt.RewardedPromptActionRequest
import org.dorvarel.model.remote.entity.rewardedprompt.UserRewardedPromptStateDto

import retrofit2.Call

@Singleton
class PostRewardedPromptActionInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<UserRewardedPromptStateDto, PostRewardedPromptActionRequest>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: PostRewardedPromptActionRequest,
        parameters: Bundle?,
        token: String
    ): Call<UserRewardedPromptStateDto> {
        // Built once and shared by every branch, so all four endpoints get the same keys. Either
        // key may be null.
        val request = RewardedPromptActionRequest(
            eventKey = id.eventKey,
            screenKey = id.screenKey
        )
        // The when is used as a value and covers all four RewardedPromptActionType constants. A
        // new constant will not compile until it gets a branch here.
        return when (id.actionType) {
            RewardedPromptActionType.IMPRESSION ->
                api.markRewardedPromptImpression(token, id.campaignId, request)
            RewardedPromptActionType.DISMISS ->
                api.markRewardedPromptDismiss(token, id.campaignId, request)
            RewardedPromptActionType.WATCH_STARTED ->
                api.markRewardedPromptWatchStarted(token, id.campaignId, request)
            RewardedPromptActionType.WATCH_COMPLETED ->
                api.markRewardedPromptWatchCompleted(token, id.campaignId, request)
        }
    }

    override fun getLifetime(id: PostRewardedPromptActionRequest, parameters: Bundle?): Long = 0
}
