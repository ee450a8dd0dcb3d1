package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import org.dorvarel.ui.tour.compose.HomeTourScroll
import org.dorvarel.ui.tour.compose.TourStep

/** Reports the element's bounds in the window to the tour; nothing when [onBounds] is null. */
fun Modifier.reportHomeTourBounds(onBounds: ((Rect) -> Unit)?): Modifier =
    if (onBounds == null) {
        this
    } else {
        onGloballyPositioned { coordinates ->
            val b = coordinates.boundsInWindow()
            onBounds(Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()))
        }
    }

/** Reports the bottom edge of the element in window px. */
fun Modifier.reportHomeTourBottomScreenPx(onBottom: (Int) -> Unit): Modifier =
    onGloballyPositioned { coordinates -> onBottom(coordinates.boundsInWindow().bottom.toInt()) }

/** Records a game mode tile's bottom while the tour describes game mode tiles. */
internal fun reportGameModeTileBottom(tourStep: TourStep?, gameModeTileBottomScreenPx: MutableIntState, rect: Rect) {
    if (HomeTourScroll.isGameModeTileStep(tourStep)) {
        gameModeTileBottomScreenPx.intValue = rect.bottom
    }
}

/** Room under the last section so the bottom navigation does not hide it. */
@Composable
fun BottomSpacer() {
    Spacer(modifier = Modifier.height(72.dp))
}
