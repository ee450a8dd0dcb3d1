/*
 * Wraps a controller that may be null as a callback taking a battle id; when the controller is
 * null, accepting does nothing.
 */
package org.dorvarel.ui.fragment.user.compose

import org.dorvarel.ui.fragment.user.UserDetailsController

class AcceptBattleAction(
    private val controller: UserDetailsController?,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        controller?.acceptBattle(id)
    }
}
