package org.dorvarel.ui.tour.compose

/** Which game mode tile (column) the tour step describes, or null. */
object HomeTourHighlight {
    fun gameModesColumnIndex(step: TourStep?): Int? = when (step) {
        TourStep.GAME_MODE_COMPETITIONS -> 0
        TourStep.GAME_MODE_BATTLES -> 1
        TourStep.GAME_MODE_RANKINGS -> 2
        else -> null
    }
}
