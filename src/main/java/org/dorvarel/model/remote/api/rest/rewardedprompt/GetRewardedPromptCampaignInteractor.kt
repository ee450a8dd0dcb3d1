/*
 * Loads one rewarded prompt campaign by id from AnalyticsApi. makeCall sends the campaign id and
 * the optional event and screen keys. It also sends the context params as JSON, the build number
 * and the lowercased OS type name.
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
class GetRewardedPromptCampaignInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<RewardedPromptCampaignDto, RewardedPromptCampaignRequest>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: RewardedPromptCampaignRequest,
        parameters: Bundle?,
        token: String
    ): Call<RewardedPromptCampaignDto> {
        // Apart from campaignId, these are the same fields that
        // GetEligibleRewardedPromptsInteractor sends, built the same way. A change to one call
        // likely needs the other.
        return api.getRewardedPromptCampaign(
            token = token,
            campaignId = id.campaignId,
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
    override fun getLifetime(id: RewardedPromptCampaignRequest, parameters: Bundle?): Long = 0
}
