/*
 * Draws the expand-all or collapse-all icon for a tab row, followed by a fixed-width spacer. The
 * icon and its content description both follow allExpanded. Tapping the icon resolves the pager's
 * current page and collects that tab's bet groups through getBetGroupsForTab. It then asks the
 * caller to set every collected group to the opposite of allExpanded.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import org.dorvarel.R

@Composable
internal fun LazyItemScope.MatchBetGroupsTabContentItem(
    allExpanded: Boolean,
    tabIconSize: Dp,
    pagerState: PagerState,
    shouldShowRacingResults: Boolean,
    racingSubMatches: List<BetGroupsTabs>,
    onExpandAllToggle: (tabIndex: Int, expand: Boolean, groupIds: List<Long>) -> Unit,
    tabSpacer: Dp
) {
    Image(
        painter = painterResource(
            id = if (allExpanded)
                R.drawable.collapse_btn
            else
                R.drawable.expand_btn
        ),
        contentDescription = stringResource(
            if (allExpanded)
                R.string.collapse_all
            else
                R.string.expand_all
        ),
        modifier = Modifier
            .size(tabIconSize)
            .clickable {
        // The page is read when the click happens, not during composition, so the toggle applies
        // to whichever tab is showing at tap time.
        val currentTabIndex = pagerState.currentPage
        val betGroups =
            getBetGroupsForTab(
                shouldShowRacingResults,
                racingSubMatches,
                currentTabIndex
            )
        // Only the ids are passed on, so the caller updates each group's state itself; a tab with
        // no groups yields an empty list.
        val groupIds = betGroups
            .map { variety -> variety.group.id }
        onExpandAllToggle(
            currentTabIndex,
            !allExpanded, // Toggle: if all expanded, collapse. If not all expanded, expand all.
            groupIds
        )
    })
    Spacer(modifier = Modifier.width(tabSpacer))
}
