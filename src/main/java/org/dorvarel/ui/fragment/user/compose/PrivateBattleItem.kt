/*
 * Renders one private battle row in a lazy list and wires its accept, preview and league
 * callbacks. The accept and preview callbacks are remembered and keyed on their inputs, so
 * recomposition reuses the same objects until the controller or the battle list changes. The
 * league callback is a shared object and needs no remembering.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.components.NewUserBattleItem
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem

@Composable
fun LazyItemScope.PrivateBattleItem(
    index: Int,
    items: List<NewUserBattleUiItem>,
    controller: UserDetailsController?,
    currentPrivateBattles: List<NewUserBattleUiItem>,
) {
    // The index must be in range for items, or this throws. Preview ids come from
    // currentPrivateBattles, not from items.
    val item = items[index]
    val listItemModifier = Modifier.padding(vertical = UserBattleListDimens.listItemVerticalMargin)
    val onAccept = remember(controller) { AcceptBattleAction(controller) }
    // Keying on both inputs keeps the captured id list current. Without the keys, a stale list
    // would reach the preview.
    val onOpenPreview =
        remember(currentPrivateBattles, controller) { OpenPrivateBattlePreviewAction(currentPrivateBattles, controller) }

    NewUserBattleItem(
        modifier = listItemModifier,
        battle = item,
        onAccept = onAccept,
        onBattleClick = onOpenPreview,
        onLeagueClick = LeagueMatchesNavigation
    )
}
