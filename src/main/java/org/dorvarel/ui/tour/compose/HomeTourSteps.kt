package org.dorvarel.ui.tour.compose

import org.dorvarel.ui.fragment.home.compose.HomeUiState

/** Which tour steps highlight something on the compose home screen. */
object HomeTourSteps {
    fun isHomeV2HighlightStep(step: TourStep?): Boolean = step != null

    /** What the home list shows in this state, for the tour to skip the steps it lacks. */
    fun fromUiState(state: HomeUiState): HomeTourSkipContext = HomeTourSkipContext(state.listKeys())
}

/** The keys of the items the home list shows, in their order. */
data class HomeTourSkipContext(val visibleItems: List<String>)
