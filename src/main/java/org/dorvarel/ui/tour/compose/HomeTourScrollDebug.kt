/*
 * Writes debug log lines for the tour overlay, each giving the step and scroll positions as
 * index/offset, so a saved snapshot can be set against where the list really is.
 */
package org.dorvarel.ui.tour.compose

import android.util.Log

/** Debug log of the home tour scroll. */
object HomeTourScrollDebug {
    private const val TAG = "HomeTourScroll"

    fun logOverlayShowTransition(
        step: TourStep?,
        snapshotIndex: Int?,
        snapshotOffset: Int?,
        currentIndex: Int,
        currentOffset: Int,
    ) {
        Log.d(TAG, "overlay shown step=$step snapshot=$snapshotIndex/$snapshotOffset current=$currentIndex/$currentOffset")
    }

    fun logOverlayShowSettled(
        step: TourStep?,
        currentIndex: Int,
        currentOffset: Int,
        snapshotIndex: Int?,
        snapshotOffset: Int?,
    ) {
        // Nullable snapshot values print as null.
        Log.d(TAG, "overlay settled step=$step current=$currentIndex/$currentOffset snapshot=$snapshotIndex/$snapshotOffset")
    }
}
