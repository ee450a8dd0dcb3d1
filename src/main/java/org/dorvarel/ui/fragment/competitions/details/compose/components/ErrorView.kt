/*
 * Fills its parent with a centered error message and a retry button, passing taps straight to the
 * caller's onRetry lambda, so the retry logic itself lives with the caller. The message text is
 * white, so it depends on a dark surface behind it. The preview supplies that surface as a black
 * box.
 */
package org.dorvarel.ui.fragment.competitions.details.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.views.ComposeUtils

@Composable
fun ErrorView(onRetry: () -> Unit) {
    // fillMaxSize plus center alignment on both axes puts the message and button in the middle of
    // whatever space the parent gives, not at the top.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.error),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
        )
        // A fixed 16dp gap separates the message from the button.
        Spacer(Modifier.height(16.dp))
        // The button is always enabled and never shows loading, so each tap calls onRetry again,
        // even while a retry is still running.
        CommonButton(
            modifier = Modifier,
            enabled = true,
            title = stringResource(R.string.try_again),
            isLoading = false,
            onClick = { onRetry() },
            fillWidth = true
        )
    }
}

@Preview
@Composable
fun ErrorViewPreview() {
    // A black background stands in for the real screen so the white text is visible in the
    // preview. TopStart has no visible effect because ErrorView fills the whole box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.Black.color),
        contentAlignment = Alignment.TopStart,
        ) {
        ErrorView(onRetry = {})
    }
}
