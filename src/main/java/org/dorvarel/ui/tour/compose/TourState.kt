package org.dorvarel.ui.tour.compose

/**
 * The state of the compose tour overlay: what the home screen shows now, so that the tour can skip
 * a step whose target is not on the screen.
 */
class TourState {
    var homeTourSkipContext: HomeTourSkipContext? = null
        private set

    fun setHomeTourSkipContext(context: HomeTourSkipContext) {
        homeTourSkipContext = context
    }
}
