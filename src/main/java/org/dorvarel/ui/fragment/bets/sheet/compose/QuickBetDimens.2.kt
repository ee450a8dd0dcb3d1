package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

// Scales the density so the content keeps its proportions relative to a 360x680dp reference screen.
@Composable
internal fun QuickBetProportionalScale(content: @Composable () -> Unit) {
    val base = LocalDensity.current
    val config = LocalConfiguration.current
    val widthScale = config.screenWidthDp / 360f
    val heightScale = (config.screenHeightDp * 0.90f) / 680f
    // The tighter axis wins, clamped to 0.72–1.15. For example, 320x568dp gives min(0.889, 0.752)
    // = 0.752.
    val scale = minOf(widthScale, heightScale).coerceIn(0.72f, 1.15f)
    // Only density is scaled; fontScale is kept, so the user's text-size setting still applies on
    // top.
    val scaledDensity = remember(base, scale) { Density(base.density * scale, base.fontScale) }
    CompositionLocalProvider(LocalDensity provides scaledDensity) {
        content()
    }
}
