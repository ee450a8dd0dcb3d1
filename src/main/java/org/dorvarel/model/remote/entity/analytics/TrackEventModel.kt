/*
 * A Serializable event payload; the OS type defaults to ANDROID and both build fields default to
 * null.
 */
package org.dorvarel.model.remote.entity.analytics

import java.io.Serializable

data class TrackEventModel(
        val eventType: TrackEventType,
        val osType: TrackRequestOsType = TrackRequestOsType.ANDROID,
        val buildNumber: Int? = null,
        val buildVersion: String? = null
) : Serializable
