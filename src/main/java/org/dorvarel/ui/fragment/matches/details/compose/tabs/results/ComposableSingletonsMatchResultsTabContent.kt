/*
 * Holds fixed item contents for a lazy list of match results: a gray footer note, two section
 * headers, a small spacer and two empty-state hints. Each is a LazyItemScope lambda stored once in
 * an object, so the same instance is reused wherever it is placed. None takes parameters, so each
 * depends only on string resources and ComposeUtils styling, and they can be used in any order.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

// Shared item contents for the match results list.
internal object `ComposableSingletons$MatchResultsTabContentKt` {

    /**
     * Footer note in 11sp regular gray text with 15sp line height, with 2dp padding above and 12dp
     * below.
     */
    internal val `lambda$-1298397215`: @Composable LazyItemScope.() -> Unit = {
        val footer = stringResource(R.string.match_results_footer_note)

        Text(
            text = footer,
            modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
            style = TextStyle(
                fontFamily = ComposeUtils.sfProFontFamily(),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 15.sp,
            ),
        )
    }

    /**
     * The header text comes only from the string resource, so it follows the current locale at
     * composition.
     */
    internal val `lambda$-1467648800`: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = stringResource(R.string.match_results_popular_bets))
    }

    internal val `lambda$-1636900385`: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(title = stringResource(R.string.match_results_leaderboard))
    }

    /**
     * An empty 2dp vertical gap used as a list item of its own.
     */
    internal val `lambda$-1748595802`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(2.dp))
    }

    /**
     * Empty-state hint for popular bets; the leaderboard hint below has the same shape with a
     * different string.
     */
    internal val `lambda$1018112633`: @Composable LazyItemScope.() -> Unit = {
        EmptyHint(text = stringResource(R.string.match_results_no_popular_bets))
    }

    internal val `lambda$848861048`: @Composable LazyItemScope.() -> Unit = {
        EmptyHint(text = stringResource(R.string.match_results_no_leaderboard))
    }
}
