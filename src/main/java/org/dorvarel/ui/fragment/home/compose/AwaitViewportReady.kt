package org.dorvarel.ui.fragment.home.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

// Suspends until both the game mode tile and the list viewport have a measured bottom position.
internal suspend fun awaitViewportReady(
    gameModeTileBottomScreenPx: MutableIntState,
    lazyListViewportBottomScreenPx: MutableIntState,
): Boolean {
    // Completes only with true, once both values are above zero; zero counts as unmeasured, and
    // the flow rechecks whenever either state changes.
    return snapshotFlow {
        gameModeTileBottomScreenPx.intValue > 0 &&
            lazyListViewportBottomScreenPx.intValue > 0
    }
        .filter { it }
        .first()
}
