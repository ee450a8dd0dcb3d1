package org.dorvarel.ui.tour.compose

/** How the home list moves for a tour step. */
object HomeTourScroll {
    fun isGameModeTileStep(step: TourStep?): Boolean =
        step == TourStep.GAME_MODE_COMPETITIONS ||
            step == TourStep.GAME_MODE_BATTLES ||
            step == TourStep.GAME_MODE_RANKINGS

    fun isBottomTabStep(step: TourStep?): Boolean =
        step == TourStep.BOTTOM_NAV_LOGO || step == TourStep.BOTTOM_NAV_HOME

    /** The top-of-list steps are on screen without scrolling. */
    fun requiresScroll(step: TourStep?): Boolean =
        step != null && step != TourStep.DAILY_BONUS && step != TourStep.GLOBAL_RANK &&
            step != TourStep.WIN_RATE && step != TourStep.BEST_STREAK
}
