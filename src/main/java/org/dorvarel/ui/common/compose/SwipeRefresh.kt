/*
 * Wraps screen content in Material 3 pull-to-refresh, with the indicator pinned to the top centre
 * and drawn gold on dark gray. SwipeRefreshContainer can turn the pull gesture off entirely.
 * SwipeRefreshContainerWithLoading always keeps the gesture but can hide the indicator. In both,
 * the caller owns isRefreshing: onRefresh only asks for a refresh, and the indicator keeps
 * spinning until the caller sets isRefreshing back to false.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.dorvarel.ui.views.ComposeUtils

/** Pull-to-refresh around the content; when not enabled the content can't be pulled. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeRefreshContainer(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    isEnabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // When disabled, a plain Box with the same modifier hosts the content, so the layout matches
    // the enabled case but no pull gesture is installed. Because the pull state is remembered only
    // after this return, turning isEnabled back on starts from a fresh pull state.
    if (!isEnabled) {
        Box(modifier = modifier, content = content)
        return
    }
    // The same state goes to both the box and the indicator, so the indicator follows the drag
    // distance.
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = ComposeUtils.AppColorPalette.GrayDark.color,
                color = ComposeUtils.AppColorPalette.Gold.color,
            )
        },
        content = content,
    )
}

/**
 * Pull-to-refresh whose indicator also shows while content is first loading: when
 * showRefreshIndicatorWhenNotRefreshing is false (nothing to show yet) a refresh shows no
 * pull indicator, the screen shows its own loading state instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeRefreshContainerWithLoading(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    showRefreshIndicatorWhenNotRefreshing: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            if (showRefreshIndicatorWhenNotRefreshing) {
                // When the flag is false, this lambda draws nothing. The box still accepts pulls
                // and still calls onRefresh; only the visual feedback is missing.
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = ComposeUtils.AppColorPalette.GrayDark.color,
                    color = ComposeUtils.AppColorPalette.Gold.color,
                )
            }
        },
        content = content,
    )
}
