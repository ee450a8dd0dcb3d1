package org.dorvarel.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.math.roundToInt

/** Copies the on-screen pixels of a composable (plus margins) into a bitmap. */
object TicketSharePixelCapture {

    /**
     * Copies the bounds of [coordinates] grown by the given margins and clipped to the window.
     * [onResult] runs on the main thread with the bitmap, or null when the copy can't be made.
     */
    fun captureToBitmap(
        activity: Activity,
        coordinates: LayoutCoordinates,
        window: Window?,
        expandLeftPx: Int,
        expandTopPx: Int,
        expandRightPx: Int,
        expandBottomPx: Int,
        onResult: (Bitmap?) -> Unit,
    ) {
        val mainHandler = Handler(Looper.getMainLooper())
        val targetWindow = window ?: activity.window
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || targetWindow == null || !coordinates.isAttached) {
            mainHandler.post { onResult(null) }
            return
        }
        val decor = targetWindow.decorView
        val bounds = coordinates.boundsInWindow()
        val rect = Rect(
            (bounds.left.roundToInt() - expandLeftPx).coerceAtLeast(0),
            (bounds.top.roundToInt() - expandTopPx).coerceAtLeast(0),
            (bounds.right.roundToInt() + expandRightPx).coerceAtMost(decor.width),
            (bounds.bottom.roundToInt() + expandBottomPx).coerceAtMost(decor.height),
        )
        if (rect.width() <= 0 || rect.height() <= 0) {
            mainHandler.post { onResult(null) }
            return
        }
        val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        try {
            PixelCopy.request(targetWindow, rect, bitmap, { result ->
                if (result == PixelCopy.SUCCESS) {
                    onResult(bitmap)
                } else {
                    bitmap.recycle()
                    onResult(null)
                }
            }, mainHandler)
        } catch (e: IllegalArgumentException) {
            // The window has no surface yet or any more.
            bitmap.recycle()
            mainHandler.post { onResult(null) }
        }
    }
}
