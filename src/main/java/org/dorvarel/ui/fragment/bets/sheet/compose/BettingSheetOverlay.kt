/*
 * Lays out a full-size column with a small top gap, the caller's top bar, a content area that
 * fills the leftover height and scrolls, and a small bottom gap. The top bar and spacers are
 * measured first, so only the content scrolls.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BettingSheetOverlay(
        topBar: @Composable () -> Unit,
        content: @Composable () -> Unit
) {
    // Remembered so the scroll offset survives recomposition of this overlay.
    val scrollState = rememberScrollState()

    Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
    ) {
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty Spacer takes the smallest height its constraints allow, so in this Column
            // the gap resolves to its 2dp minimum.
            Spacer(modifier = Modifier.heightIn(min = 2.dp, max = 12.dp))
            topBar()

            // Weight gives this box exactly the height left after the top bar and both spacers.
            // The scroll inside it lets taller content scroll without pushing the bottom spacer
            // off screen.
            Box(
                    modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .verticalScroll(scrollState),
                    contentAlignment = Alignment.TopCenter
            ) {
                content()
            }

            Spacer(modifier = Modifier.heightIn(min = 2.dp, max = 16.dp))
        }
    }
}
