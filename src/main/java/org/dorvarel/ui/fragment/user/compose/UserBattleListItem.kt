/*
 * Renders one battle row in a lazy list by looking the item up by index and wiring the accept,
 * preview and league callbacks to the controller and the navigation helper.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.utils.NavigationHelper
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.components.NewUserBattleItem
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem

@Composable
fun LazyItemScope.UserBattleListItem(
    index: Int,
    items: List<NewUserBattleUiItem>,
    controller: UserDetailsController?,
    currentAvailableBattles: List<NewUserBattleUiItem>
) {
    // The index must be within items, and it is not checked here.
    val battle = items[index]
    val modifier = Modifier.padding(vertical = UserBattleListDimens.listItemVerticalMargin)
    val onAcceptBattle = remember(controller) {
        { id: Long -> controller?.acceptBattle(id) }
    }
    // The preview gets every id in currentAvailableBattles, not in items, so this callback is
    // rebuilt whenever that list or the controller changes.
    val onOpenBattlePreview = remember(currentAvailableBattles, controller) {
        { id: Long ->
            val availableBattleIds = currentAvailableBattles.map { battleItem -> battleItem.id }
            controller?.openBattlePreview(id, availableBattleIds)
        }
    }
    // With no keys, the same lambda is kept across recompositions of this row.
    val onLeagueClick = remember {
        { leagueId: Int, isSoccer: Boolean ->
            NavigationHelper.navigateToLeagueMatches(leagueId, isSoccer)
        }
    }
    NewUserBattleItem(
        modifier = modifier,
        battle = battle,
        onAccept = onAcceptBattle,
        onBattleClick = onOpenBattlePreview,
        onLeagueClick = onLeagueClick
    )
}
