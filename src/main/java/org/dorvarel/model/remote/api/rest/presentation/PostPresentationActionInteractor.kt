/*
 * Sends one of four presentation actions for a campaign and returns the user's resulting
 * presentation state. The PostPresentationActionRequest id picks the endpoint and supplies the
 * campaign id and screen key, while the Bundle is ignored.
 */
package org.dorvarel.model.remote.api.rest.presentation

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.presentation.PresentationActionRequest
import org.dorvarel.model.remote.entity.presentation.UserPresentationStateDto

import retrofit2.Call

@Singleton
class PostPresentationActionInteractor @Inject constructor(context: Context) :
    BaseAnalyticsInteractor<UserPresentationStateDto, PostPresentationActionRequest>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: PostPresentationActionRequest,
        parameters: Bundle?,
        token: String
    ): Call<UserPresentationStateDto> {
        // One body, holding only the screenKey (which may be null), is built once and shared by
        // all four branches; the campaignId is passed to the call separately.
        val body = PresentationActionRequest(screenKey = id.screenKey)
        // The when has no else branch and covers every PresentationActionType, so adding an enum
        // value stops this from compiling until a branch is added. For example, LATER with
        // campaignId "c1" calls markPresentationLater(token, "c1", body).
        return when (id.actionType) {
            PresentationActionType.IMPRESSION -> api.markPresentationImpression(token, id.campaignId, body)
            PresentationActionType.CLOSE -> api.markPresentationClose(token, id.campaignId, body)
            PresentationActionType.SKIP -> api.markPresentationSkip(token, id.campaignId, body)
            PresentationActionType.LATER -> api.markPresentationLater(token, id.campaignId, body)
        }
    }

    /**
     * Lifetime is 0L for every action, and there is no getHash override.
     */
    override fun getLifetime(id: PostPresentationActionRequest, parameters: Bundle?): Long = 0L
}
