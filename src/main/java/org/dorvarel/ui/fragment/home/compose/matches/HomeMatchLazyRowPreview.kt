/*
 * Lays out previewLiveMatch and previewMoreMatch as HomeMatchCards in a horizontal LazyRow spaced
 * 10dp apart, each in decimal odds with nothing selected and no-op callbacks.
 */
package org.dorvarel.ui.fragment.home.compose.matches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import org.dorvarel.model.local.entity.OddType

internal val HomeMatchLazyRowPreview: @Composable () -> Unit = {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Declared inside the LazyRow content lambda, so count and key both read this same
        // two-item list.
        val matches = listOf(previewLiveMatch, previewMoreMatch)
        // Keys come from matchId, so the two preview matches need distinct ids, since LazyRow
        // rejects duplicate keys.
        items(
            count = matches.size,
            key = { matches[it].matchId },
        ) { index ->
            HomeMatchCard(
                match = matches[index],
                onMatchClick = {},
                selectedOddsFormat = OddType.DECIMAL,
                isHomeSelected = { false },
                isDrawSelected = { false },
                isAwaySelected = { false },
                onOddSelected = {},
            )
        }
    }
}
