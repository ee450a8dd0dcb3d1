/*
 * A no-argument click callback that passes the held join request's id to the controller's
 * approveJoinRequest.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestDto
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController

internal class ApproveJoinRequestClick(
    private val controller: PrivateLeagueHomeController,
    private val request: PrivateClubJoinRequestDto
) : () -> Unit {
    override fun invoke() {
        // Only the request id is sent, not the whole request.
        controller.approveJoinRequest(request.id)
    }
}
