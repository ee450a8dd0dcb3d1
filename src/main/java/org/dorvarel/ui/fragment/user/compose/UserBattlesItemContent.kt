/*
 * Draws one lazy-list row as a BattleStatsItem, with the battle taken from items by index and
 * padded vertically. The click handler is built from filteredBattles and controller, not from
 * items, so a click works with the filtered list even though the row shows an entry from items.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.dorvarel.model.remote.entity.challenges.NewUserBattleModel
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.components.BattleStatsItem

class UserBattlesItemContent(
    private val items: List<NewUserBattleModel>,
    private val filteredBattles: List<NewUserBattleModel>,
    private val controller: UserDetailsController,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        BattleStatsItem(
            battle = item,
            modifier = Modifier.padding(vertical = UserBattleListDimens.listItemVerticalMargin),
            onClick = remember(filteredBattles, controller) {
                UserBattleClickHandler(filteredBattles, controller)
            },
        )
    }
}
