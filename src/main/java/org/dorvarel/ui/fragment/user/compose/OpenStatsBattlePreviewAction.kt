/*
 * Callback that opens a battle preview for the clicked id, passing the ids of the filtered stats
 * battles along with it.
 */
package org.dorvarel.ui.fragment.user.compose

import org.dorvarel.model.remote.entity.challenges.NewUserBattleModel
import org.dorvarel.ui.fragment.user.UserDetailsController

class OpenStatsBattlePreviewAction(
    private val filteredBattles: List<NewUserBattleModel>,
    private val controller: UserDetailsController?,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // Ids are mapped on each click from the list given at construction.
        val allBattleIds = filteredBattles.map { it.id }
        controller?.openBattlePreview(
            battleId = id,
            allBattleIds = allBattleIds
        )
    }
}
