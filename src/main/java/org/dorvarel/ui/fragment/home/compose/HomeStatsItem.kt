/*
 * Passes the stats from the UI state, the three tap callbacks and their bounds reporters straight
 * into HomeStatsSection at full width. No tracking wrapper or remember is used here, so taps reach
 * the caller's handlers without a home action being reported, and no tour-overlay flag is taken.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.dorvarel.ui.fragment.home.compose.sections.HomeStatsSection

@Composable
internal fun LazyItemScope.HomeStatsItem(
    uiState: HomeUiState,
    onWinRateClick: () -> Unit,
    onGlobalRankClick: () -> Unit,
    onBestStreakClick: () -> Unit,
    onWinRateBoundsReported: (Rect) -> Unit,
    onGlobalRankBoundsReported: (Rect) -> Unit,
    onBestStreakBoundsReported: (Rect) -> Unit,
) {
    HomeStatsSection(
        stats = uiState.stats,
        onWinRateClick = onWinRateClick,
        onGlobalRankClick = onGlobalRankClick,
        onBestStreakClick = onBestStreakClick,
        onWinRateBoundsReported = onWinRateBoundsReported,
        onGlobalRankBoundsReported = onGlobalRankBoundsReported,
        onBestStreakBoundsReported = onBestStreakBoundsReported,
        modifier = Modifier.fillMaxWidth(),
    )
}
