/*
 * Builds the compose views that the flash bet fragments return from onCreateView. composeView is
 * the base: it makes a ComposeView from requireContext, so it works only once the fragment is
 * attached. screenColumnView and dialogCardView each wrap their content in a styled Column inside
 * it.
 */
package org.dorvarel.ui.fragment.flashbet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import org.dorvarel.ui.views.ComposeUtils

/** A compose view for a fragment, disposed with the fragment's view. */
fun Fragment.composeView(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which for
        // a fragment's view is its view lifecycle. The next onCreateView then builds a fresh
        // composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }

/** A full screen on the app's background: a scrolling column of the content. */
fun Fragment.screenColumnView(
    padding: Dp = 16.dp,
    spacing: Dp = 10.dp,
    centered: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
): ComposeView = composeView {
    // The background comes before verticalScroll, so it fills the whole screen without scrolling.
    // The padding comes after, so it sits inside the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.ScreenBackground.color)
            .verticalScroll(rememberScrollState())
            .padding(padding),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(spacing),
        content = content
    )
}

/** A dialog's card: a centred column of the content on a rounded surface. */
fun Fragment.dialogCardView(spacing: Dp, content: @Composable ColumnScope.() -> Unit): ComposeView = composeView {
    // The background comes before the padding, so the rounded surface includes the 16dp inner
    // padding.
    Column(
        modifier = Modifier
            .background(ComposeUtils.AppColorPalette.Surface.color, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing),
        content = content
    )
}
