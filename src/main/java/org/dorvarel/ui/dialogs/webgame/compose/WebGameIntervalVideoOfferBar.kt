/*
 * Shows the shared video reward button as a full-width strip, passing the enabled flag, reward and
 * click callback through unchanged.
 */
package org.dorvarel.ui.dialogs.webgame.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.dorvarel.ui.common.compose.VideoRewardButton

/**
 * Full-width rewarded-video button strip for the web game,
 * built on the shared [VideoRewardButton].
 */
@Composable
fun WebGameIntervalVideoOfferBar(
    enabled: Boolean,
    reward: Long,
    onWatchClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width and padding are appended after the caller's modifier, so they apply on top of whatever
    // the caller supplied.
    VideoRewardButton(
        enabled,
        reward,
        onWatchClick,
        modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
    )
}
