/*
 * Shows a gold circular progress spinner, 24dp wide, centred in a full-width row 48dp high, as the
 * loading placeholder for the betting sheet.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.dorvarel.ui.views.ComposeUtils

@Composable
fun BettingSheetLoadingState(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes after the fixed width and height, so padding it adds falls
    // inside the 48dp row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .then(modifier),
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            color = ComposeUtils.AppColorPalette.Gold.color,
        )
    }
}
