/*
 * Shows one join request as a row in a lazy list by implementing the item-content function type
 * directly. The row's label is the user's name, or the user id as text when no user object is
 * present. Approve and reject clicks are built from the same controller and request. Rows fade in
 * over 220 ms and out over 120 ms.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestDto
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController

private class JoinRequestItemContent(
    private val items: List<PrivateClubJoinRequestDto>,
    private val controller: PrivateLeagueHomeController,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must come from a list the same size as items, or this lookup throws.
        val request = items[index]
        // Each click handler is remembered per controller and request, so recomposition reuses it
        // until either one changes.
        JoinRequestRow(
            display = request.user?.name ?: request.userId.toString(),
            onPrimary = remember(controller, request) { ApproveJoinRequestClick(controller, request) },
            onSecondary = remember(controller, request) { RejectJoinRequestClick(controller, request) },
            modifier = with(scope) {
                // animateItem is a LazyItemScope member, hence the with(scope) above; a null
                // placementSpec turns off the reorder animation.
                Modifier.animateItem(
                    fadeInSpec = tween(durationMillis = 220),
                    placementSpec = null,
                    fadeOutSpec = tween(durationMillis = 120),
                )
            },
        )
    }
}
