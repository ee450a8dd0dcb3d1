/*
 * Builds a full-screen sports picker: a dismissable backdrop holding a close button and a
 * ticket-styled card, with a search bar above the sports step. The search text lives in the
 * controller's sportsQuery flow. The bar shows that value and sends each edit, clear or submit
 * back through the controller, so one controller instance links the search bar and SportsStep.
 * Closing the screen is left to the caller through onDismiss.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import org.dorvarel.ui.dialogs.compose.stepsChallenges.SportsStep
import org.dorvarel.ui.dialogs.controller.SportsSelectionController
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.fragment.matches.compose.CustomSearchBar

/**
 * The modifier parameter applies only to the outer backdrop Box, because the inner column and card
 * start from fresh Modifiers, so caller sizing does not reach them directly.
 */
@Composable
fun SportsSelectionScreen(
    modifier: Modifier = Modifier,
    controller: SportsSelectionController,
    onDismiss: () -> Unit
) {
    // collectAsState without an initial value needs a StateFlow, so the first frame uses the
    // flow's current value and each new emission recomposes this screen.
    val sportsQuery by controller.sportsQuery.collectAsState()
    // The onClick lambda given to subtleClickAnimation calls onDismiss, so clicks handled on this
    // backdrop close the screen.
    Box(
        modifier = modifier
            .subtleClickAnimation(onClick = { onDismiss() }),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .padding(
                    horizontal = BattleFlowDimens.screenPaddingH,
                    vertical = BattleFlowDimens.screenPaddingV
                ),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the close button is shown. The info and counter handlers are also set to
            // onDismiss, but their flags hide them.
            TopActionButtons(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onInfoClick = onDismiss,
                onCounterClick = onDismiss,
                showInfo = false,
                showCounter = false,
                showClose = true,
            )
            // This is a flexible gap between the buttons and the card, kept between topSpacerMin
            // and topSpacerMax while SpaceAround spreads the remaining height.
            Spacer(
                modifier = Modifier.heightIn(
                    min = BattleFlowDimens.topSpacerMin,
                    max = BattleFlowDimens.topSpacerMax
                )
            )
            TicketDark(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                header = { },
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = BattleFlowDimens.searchBarPaddingH,
                                vertical = BattleFlowDimens.searchBarPaddingV
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The bar displays sportsQuery rather than its own text, so typed
                            // input shows only once the controller's flow reflects
                            // updateSearchQuery. Clear and dismiss both call clearSearch, and
                            // onSearch passes the submitted text to executeSearch.
                            CustomSearchBar(
                                modifier = Modifier.fillMaxWidth(),
                                searchQuery = sportsQuery,
                                onSearchQueryChanged = {
                                    controller.updateSearchQuery(it)
                                },
                                onClearSearch = {
                                    controller.clearSearch()
                                },
                                onSearch = {
                                    controller.executeSearch(it)
                                },
                                onDismiss = {
                                    controller.clearSearch()
                                },
                                isTransparent = true,
                                showClearButton = true
                            )
                        }
                        // This receives the same controller that the search bar updates, so it
                        // works from the same controller state as the query above.
                        SportsStep(controller)
                    }
                },
                footer = { },
                isSelected = false,
                isHighlighted = false,
            )
        }
    }
}
