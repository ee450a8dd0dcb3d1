/*
 * Posts an analytics track event after replacing the event's OS type, build number and build
 * version with the values from AnalyticsTrackDeviceParams. The reply is returned as an unparsed
 * ResponseBody. getLifetime returns 0.
 */
package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.analytics.TrackEventModel

import retrofit2.Call

@Singleton
class PostTrackEventInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<ResponseBody, TrackEventModel>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        event: TrackEventModel,
        parameters: Bundle?,
        token: String
    ): Call<ResponseBody> =
        api.postTrackEvent(
            token,
            event.copy(
                osType = AnalyticsTrackDeviceParams.osTypeAndroid(),
                buildNumber = AnalyticsTrackDeviceParams.buildNumber(),
                buildVersion = AnalyticsTrackDeviceParams.buildVersion()
            )
        )


    override fun getLifetime(id: TrackEventModel, parameters: Bundle?): Long = 0L
}
