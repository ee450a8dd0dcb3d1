/*
 * Reads the battle lists, a shared loading flag and per-list has-more flags from the controller's
 * UserDetailsController, then renders the selected tab. On entry it requests the first page of any
 * list that is empty. After that, each tab's effect watches its own list state and asks the
 * controller for more. BattlesList draws either the empty message or the lazy list with a loading
 * row. It reads the loading flag as a State, so it follows changes without the effects restarting.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.rememberLazyListStateWithoutSavedState
import org.dorvarel.ui.fragment.user.compose.components.NewUserBattleItem
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem
import org.dorvarel.ui.fragment.user.controller.UserBattlesController
import org.dorvarel.ui.views.ComposeUtils

/**
 * The user's battles in three tabs (available, private, history), each list paged from the
 * server as it scrolls towards its end.
 */
@Composable
fun UserBattlesContent(controller: UserBattlesController) {
    val details = controller.userDetailsController
    // Saved across recreation; 0 is Available, 1 is Private, and any other value falls through to
    // History.
    var selectedTab by rememberSaveable { mutableStateOf(0) }
    val availableBattles by details.availableBattles.collectAsState()
    val privateBattles by details.privateBattles.collectAsState()
    val statsBattles by details.statsBattles.collectAsState()
    // The loading and has-more flags stay as State objects, not unwrapped values, so the paging
    // effects read the current flag each time they check instead of the value from when they were
    // launched.
    val isLoading = details.isLoading.collectAsState()
    val hasMoreAvailable = details.hasMoreAvailableBattles.collectAsState()
    val hasMorePrivate = details.hasMorePrivateBattles.collectAsState()
    val hasMoreStats = details.hasMoreStatsBattles.collectAsState()

    // The first page of each list; the controller skips a list that is already loading.
    LaunchedEffect(details) {
        // Keyed on details, this runs once per controller instance, and a list that already holds
        // battles is not reloaded.
        if (details.availableBattles.value.isEmpty()) details.loadMoreAvailableBattles()
        if (details.privateBattles.value.isEmpty()) details.loadMorePrivateBattles()
        if (details.statsBattles.value.isEmpty()) details.loadMoreStatsBattles()
    }

    // The title order matches the when branches below: index 0, index 1, then the rest.
    val titles = listOf(
        stringResource(R.string.user_battles_available),
        stringResource(R.string.user_battles_private),
        stringResource(R.string.user_battles_history),
    )
    val tab = selectedTab

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.ScreenBackground.color)
            .padding(horizontal = UserBattleListDimens.listHorizontalPadding)
    ) {
        UserTabs(
            tabs = titles,
            selectedIndex = tab,
            onTabSelected = { selectedTab = it },
            modifier = Modifier.padding(top = UserBattleListDimens.listTopPadding)
        )
        // Switching tabs removes the other branches from composition, so their remembered items,
        // list state and effects are dropped and rebuilt when that tab is shown again.
        when (tab) {
            0 -> {
                // Rebuilt only when the controller emits a list that is not equal to the last one;
                // an equal emission reuses the mapped items.
                val items = remember(availableBattles) { availableBattles.map { NewUserBattleUiItem(it.id) } }
                val listState = rememberLazyListStateWithoutSavedState()
                // Keyed on items, the effect is cancelled and relaunched after each new page, so
                // it always receives the current list.
                LaunchedEffect(listState, items) {
                    watchAvailableBattlesScroll(listState, items, details, hasMoreAvailable, isLoading)
                }
                BattlesList(listState, items.size, isLoading) { index ->
                    UserBattleListItem(index, items, details, items)
                }
            }
            1 -> {
                val items = remember(privateBattles) { privateBattles.map { NewUserBattleUiItem(it.id) } }
                val listState = rememberLazyListStateWithoutSavedState()
                LaunchedEffect(listState, items) {
                    privateBattlesPagingEffect(listState, items, details, hasMorePrivate, isLoading)
                }
                BattlesList(listState, items.size, isLoading) { index ->
                    PrivateBattleItem(index, items, details, items)
                }
            }
            else -> {
                // History rows map each battle to a NewUserBattleUiItem while composing, rather
                // than through a remembered list.
                val listState = rememberLazyListStateWithoutSavedState()
                LaunchedEffect(listState, statsBattles) {
                    statsBattlesPagingEffect(listState, statsBattles, details, hasMoreStats, isLoading)
                }
                // Remembered per list and controller, so rows share one callback instance until
                // either of them changes.
                val onOpenPreview = remember(statsBattles, details) { OpenStatsBattlePreviewAction(statsBattles, details) }
                // Only onBattleClick is wired here; accept keeps NewUserBattleItem's empty
                // default.
                BattlesList(listState, statsBattles.size, isLoading) { index ->
                    NewUserBattleItem(
                        battle = NewUserBattleUiItem(statsBattles[index].id),
                        onBattleClick = onOpenPreview,
                    )
                }
            }
        }
    }
}

/** A battle list with a spinner row while a page loads, or a message when there are none. */
@Composable
private fun BattlesList(
    listState: LazyListState,
    count: Int,
    isLoading: State<Boolean>,
    itemContent: @Composable LazyItemScope.(Int) -> Unit,
) {
    // While the first page loads, count is 0 but isLoading is true, so the list is shown holding
    // just the spinner row. The message appears only once loading ends with nothing.
    if (count == 0 && !isLoading.value) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.user_battles_empty),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 14.sp,
            )
        }
        return
    }
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = UserBattleListDimens.listTopPadding),
        verticalArrangement = Arrangement.spacedBy(UserBattleListDimens.listItemSpacing),
    ) {
        items(count) { index -> itemContent(index) }
        // The flag is shared by all three lists, so a page loading for one list also shows the
        // spinner under whichever tab is open.
        if (isLoading.value) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(UserBattleListDimens.loadingMoreHeight),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = ComposeUtils.AppColorPalette.Gold.color,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}
