/*
 * Provides the fixed OS type, build version and build number that analytics interactors attach to
 * outgoing requests.
 */
package org.dorvarel.model.remote.api.rest.analytics

import org.dorvarel.model.remote.entity.analytics.TrackRequestOsType

/**
 * Device context sent with analytics requests.
 */
object AnalyticsTrackDeviceParams {

    fun osTypeAndroid(): TrackRequestOsType = TrackRequestOsType.ANDROID

    fun buildVersion(): String? {
        val v = "3.4.4".trim()
        return v.ifEmpty { null }
    }

    fun buildNumber(): Int = 3656
}
