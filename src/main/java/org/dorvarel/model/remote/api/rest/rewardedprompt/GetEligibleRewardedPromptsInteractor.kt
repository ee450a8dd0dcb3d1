/*
 * Asks AnalyticsApi which rewarded prompt campaigns are eligible for a given event and screen.
 * makeCall turns the RewardedPromptEligibilityRequest into named call arguments: the event and
 * screen keys as given, and the context params serialized to JSON. It also adds the app build
 * number and the OS type name in lower case. The result is a list of campaign DTOs.
 */
package org.dorvarel.model.remote.api.rest.rewardedprompt

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.analytics.AnalyticsTrackDeviceParams
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.rewardedprompt.RewardedPromptCampaignDto
import org.dorvarel.rewardedprompt.RewardedPromptContextParams

import retrofit2.Call

@Singleton
class GetEligibleRewardedPromptsInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<List<RewardedPromptCampaignDto>, RewardedPromptEligibilityRequest>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: RewardedPromptEligibilityRequest,
        parameters: Bundle?,
        token: String
    ): Call<List<RewardedPromptCampaignDto>> {
        return api.getEligibleRewardedPrompts(
            token = token,
            eventKey = id.eventKey,
            screenKey = id.screenKey,
            contextParams = RewardedPromptContextParams.toJson(id.contextParams),
            buildNumber = AnalyticsTrackDeviceParams.buildNumber(),
            osType = AnalyticsTrackDeviceParams.osTypeAndroid().name.lowercase()
        )
    }

    /**
     * Zero lifetime whatever the request.
     */
    override fun getLifetime(id: RewardedPromptEligibilityRequest, parameters: Bundle?): Long = 0
}
