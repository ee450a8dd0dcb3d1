package org.dorvarel.ui.tour.compose

/** Which tour steps highlight something on the compose home screen. */
object HomeTourSteps {
    fun isHomeV2HighlightStep(step: TourStep?): Boolean = step != null
}
