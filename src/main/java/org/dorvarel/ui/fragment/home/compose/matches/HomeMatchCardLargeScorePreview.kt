/*
 * Shows HomeMatchCard for previewLargeScoreMatch in decimal odds, with no odd selected and every
 * callback doing nothing.
 */
package org.dorvarel.ui.fragment.home.compose.matches

import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType

/**
 * Typed as a composable lambda, so it only renders when invoked inside a composition.
 */
internal val HomeMatchCardLargeScorePreview: @Composable () -> Unit = {
    HomeMatchCard(
        match = previewLargeScoreMatch,
        onMatchClick = {},
        selectedOddsFormat = OddType.DECIMAL,
        isHomeSelected = { false },
        isDrawSelected = { false },
        isAwaySelected = { false },
        onOddSelected = {},
    )
}
