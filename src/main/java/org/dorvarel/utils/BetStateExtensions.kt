package org.dorvarel.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.dorvarel.R
import org.dorvarel.model.remote.entity.bets.BetState

/** One-word title of the state, e.g. "Won". */
@StringRes
fun BetState.getShortTitle(): Int = when (this) {
    BetState.ALL -> R.string.bet_state_short_all
    BetState.PENDING -> R.string.bet_state_short_pending
    BetState.WON -> R.string.bet_state_short_won
    BetState.LOST -> R.string.bet_state_short_lost
    BetState.RETURNED -> R.string.bet_state_short_returned
    BetState.CANCELED -> R.string.bet_state_short_canceled
    BetState.SOLD -> R.string.bet_state_short_sold
}

/** Mark of the state, drawn tinted. */
@DrawableRes
fun BetState.getIcon(): Int = when (this) {
    BetState.WON -> R.drawable.ic_bet_state_won
    BetState.LOST -> R.drawable.ic_bet_state_lost
    BetState.RETURNED, BetState.CANCELED -> R.drawable.ic_bet_state_returned
    BetState.SOLD -> R.drawable.ic_bet_state_sold
    BetState.PENDING, BetState.ALL -> R.drawable.ic_bet_state_pending
}

/** Only a settled result (won or lost) can be reported as wrongly calculated. */
fun BetState.canReportCalculationError(): Boolean = this == BetState.WON || this == BetState.LOST
