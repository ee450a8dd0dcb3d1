/*
 * Fills its parent with a gold circular progress indicator in the center. With no progress value
 * given, the indicator spins indefinitely. The preview shows it on a black box.
 */
package org.dorvarel.ui.fragment.competitions.details.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import org.dorvarel.ui.views.ComposeUtils

@Composable
fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = ComposeUtils.AppColorPalette.Gold.color,
        )
    }
}

@Preview
@Composable
fun LoadingViewPreview() {
    // A black background matches the dark screen the indicator is drawn on; the inner Box still
    // centers the spinner despite TopStart.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.Black.color),
        contentAlignment = Alignment.TopStart,
        ) {
        LoadingView()
    }
}
