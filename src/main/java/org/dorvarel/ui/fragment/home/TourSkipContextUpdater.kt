package org.dorvarel.ui.fragment.home

import org.dorvarel.ui.fragment.home.compose.HomeUiState
import org.dorvarel.ui.tour.compose.HomeTourSteps
import org.dorvarel.ui.tour.compose.TourState

/**
 * Keeps compose tour skip context in sync with the current Home UI state.
 */
internal class TourSkipContextUpdater(
    private val isTourActive: Boolean,
    private val tourState: TourState?,
    private val screenState: HomeUiState
) {
    suspend fun update() {
        // The skip context is written only while the tour is active; otherwise, or with a null
        // tourState, it is left unchanged.
        if (!isTourActive) return
        tourState?.setHomeTourSkipContext(HomeTourSteps.fromUiState(screenState))
    }
}
