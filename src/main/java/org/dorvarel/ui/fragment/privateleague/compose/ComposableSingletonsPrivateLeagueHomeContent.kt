/*
 * Holds three fixed composable lambdas for lazy-list item slots. One is a full-width loading
 * placeholder; the other two are section headers in white, semibold 15sp text, one for join
 * requests and one for payouts. Each is a stored value, so the same lambda instance is returned on
 * every access instead of being built again. Their LazyItemScope receiver means they can only be
 * invoked as item content within a lazy list.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.dorvarel.R
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.LoadingView
import org.dorvarel.ui.views.ComposeUtils

internal object ComposableSingletonsPrivateLeagueHomeContentKt {

    // Placeholder row shown while the list is loading.
    @Suppress(
        names = ["ktlint:standard:function-naming", "ktlint:standard:property-naming"],
    )
    /**
     * The fixed 72.dp height gives every placeholder row the same size, whatever LoadingView would
     * measure on its own.
     */
    val lambda_1731415294: @Composable LazyItemScope.() -> Unit = {
        LoadingView(modifier = Modifier.fillMaxWidth().height(72.dp))
    }

    @Suppress(
        names = ["ktlint:standard:function-naming", "ktlint:standard:property-naming"],
    )
    /**
     * The label comes from a string resource, so it follows the device locale, and the 8.dp top
     * padding separates it from the item above.
     */
    val lambda_2042806365: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.private_leagues_join_requests),
            modifier = Modifier.padding(top = 8.dp),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @Suppress(
        names = ["ktlint:standard:function-naming", "ktlint:standard:property-naming"],
    )
    /**
     * Shares every style value with the join-requests header and differs only in its string, so
     * change both together to keep the headers alike.
     */
    val lambda_1940769860: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.private_leagues_payouts),
            modifier = Modifier.padding(top = 8.dp),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
