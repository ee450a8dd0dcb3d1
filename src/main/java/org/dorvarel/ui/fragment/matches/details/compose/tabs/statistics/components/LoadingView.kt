package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.dorvarel.ui.views.ComposeUtils

/**
 * Gold spinner centred in all the room the caller's modifier leaves it (a fixed height stays).
 */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = ComposeUtils.AppColorPalette.Gold.color,
        )
    }
}
