package org.dorvarel.ui.fragment.bets.betlist.details

import org.dorvarel.model.remote.entity.bets.BetState
import kotlin.math.roundToLong

/** Works out the ticket amounts; a pending bet shows its potential win as the payout. */
fun paperTicketAmounts(
    state: BetState,
    stake: Long,
    credited: Long,
    coefficient: Double,
    hideOutcome: Boolean,
): PaperTicketAmounts {
    // A zero or negative stake or coefficient gives no potential; stake 250 at 1.85 gives 462.5,
    // rounded to 463.
    val potential = if (stake > 0 && coefficient > 0.0) (stake * coefficient).roundToLong().coerceAtLeast(0L)
    else 0L
    val isPending = state == BetState.PENDING

    // Net may be negative: stake 250 credited 0 gives -250.
    return PaperTicketAmounts(
        potential = potential,
        payout = if (isPending) potential else credited,
        net = credited - stake,
        showRightColumn = !hideOutcome,
        showNet = !hideOutcome && !isPending, // no net result while pending
    )
}
