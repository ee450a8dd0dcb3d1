/*
 * Renders a league picker driven by a LeagueSelectionController. The controller's leaguesQuery
 * flow is collected as Compose state and fed into a search bar, and every edit, clear, submit or
 * cancel in that bar goes back to the controller as a method call. The content under the search
 * bar comes from LeaguesStep, which gets the same controller, so both share one source of state.
 * Outer taps and the top buttons only report out through onDismiss and onClose.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.common.compose.subtleClickAnimation
import org.dorvarel.ui.dialogs.compose.stepsChallenges.LeaguesStep
import org.dorvarel.ui.dialogs.controller.LeagueSelectionController
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.fragment.matches.compose.CustomSearchBar

/**
 * Because onClose defaults to onDismiss, a caller that passes only onDismiss gets the same handler
 * from the close button and from the outer tap.
 */
@Composable
fun LeagueSelectionScreen(
    modifier: Modifier = Modifier,
    controller: LeagueSelectionController,
    onDismiss: () -> Unit,
    onClose: () -> Unit = onDismiss,
) {
    // The query lives only in the controller. Typed text goes out through updateSearchQuery and
    // returns through this flow, and each new value recomposes the bar with the controller's
    // latest text.
    val leaguesQuery by controller.leaguesQuery.collectAsState()

    Box(
        // Tapping the screen area dismisses it
        modifier = modifier
            .subtleClickAnimation({
                onDismiss()
            }),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    horizontal = BattleFlowDimens.screenPaddingH,
                    vertical = BattleFlowDimens.screenPaddingV
                ),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            // The handlers are passed by position, so their order must match the parameter order
            // of TopActionButtons, or dismiss and close would swap.
            TopActionButtons(
                Modifier.align(Alignment.CenterHorizontally),
                onDismiss,
                onClose,
                showInfoButton = false,
                showCloseButton = true,
                isDark = true
            )
            // The gap height is bounded by two BattleFlowDimens values rather than set to one
            // fixed size.
            Spacer(
                Modifier.heightIn(
                    min = BattleFlowDimens.topSpacerMin,
                    max = BattleFlowDimens.topSpacerMax
                )
            )
            TicketDark(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                {},
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(
                                    horizontal = BattleFlowDimens.searchBarPaddingH,
                                    vertical = BattleFlowDimens.searchBarPaddingV
                                ),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Clearing and cancelling both call clearSearch, so they have the same
                            // effect here. A submit passes the text to executeSearch, apart from
                            // the per-keystroke updateSearchQuery calls.
                            CustomSearchBar(
                                modifier = Modifier.fillMaxWidth(),
                                searchQuery = leaguesQuery,
                                onSearchQueryChange = { controller.updateSearchQuery(it) },
                                onClearSearch = { controller.clearSearch() },
                                onSearch = { controller.executeSearch(it) },
                                onCancelSearch = { controller.clearSearch() },
                                lockHeight = true,
                                darkMode = true,
                            )
                        }
                        // LeaguesStep gets the controller itself, so it works on the same state
                        // that the search bar writes.
                        LeaguesStep(controller)
                    }
                },
                {},
                false,
                false
            )
        }
    }
}
