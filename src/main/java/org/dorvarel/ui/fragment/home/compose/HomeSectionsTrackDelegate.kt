package org.dorvarel.ui.fragment.home.compose

import org.dorvarel.services.analytics.AnalyticsHelper

/** Home analytics for the section items; dropped while the tour overlay is visible. */
internal object HomeSectionsTrackDelegate {
    fun trackHomeAction(shouldShowTourOverlay: Boolean, source: String, detail: String? = null) {
        if (shouldShowTourOverlay) return
        AnalyticsHelper.logHomeAction(source, detail)
    }
}
