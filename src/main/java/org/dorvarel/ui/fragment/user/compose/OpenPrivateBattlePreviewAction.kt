/*
 * Callback that opens a battle preview for the clicked id and also hands the controller the ids of
 * every current private battle.
 */
package org.dorvarel.ui.fragment.user.compose

import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem

class OpenPrivateBattlePreviewAction(
    private val currentPrivateBattles: List<NewUserBattleUiItem>,
    private val controller: UserDetailsController?,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // Ids are mapped when the callback is invoked, from the list captured when it was built.
        val allBattleIds = currentPrivateBattles.map { it.id }
        controller?.openBattlePreview(
            battleId = id,
            allBattleIds = allBattleIds
        )
    }
}
