package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.ui.graphics.Color
import org.dorvarel.R
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.utils.getShortTitle

/**
 * Default pill tint for every state that is neither won nor lost.
 */
private val PaperGold = Color(0xFFFFB52E)

// Background of the odds pill, tinted by the bet state.
private fun oddsPillColor(state: BetState): Color = when (state) {
    BetState.WON -> Color(0xFFDCFCE7)
    BetState.LOST -> Color(0xFFF6E4E0)
    else -> PaperGold
}

/**
 * Every state not matched here, including RETURNED, CANCELED and SOLD, shares the return icon.
 */
private fun statusIcon(state: BetState): Int = when (state) {
    BetState.PENDING -> R.drawable.ic_check_mark
    BetState.WON -> R.drawable.won_gold
    BetState.LOST -> R.drawable.lost_gold
    else -> R.drawable.return_gold
}

/**
 * States without their own headline fall back to the short title resource.
 */
private fun titleRes(state: BetState): Int = when (state) {
    BetState.PENDING -> R.string.quick_bet_bet_placed
    BetState.WON -> R.string.bet_ticket_header_won
    BetState.LOST -> R.string.bet_paper_bet_lost
    BetState.RETURNED -> R.string.bet_paper_bet_returned
    BetState.CANCELED -> R.string.bet_paper_bet_cancelled
    BetState.SOLD -> R.string.bet_paper_bet_sold
    else -> state.getShortTitle()
}

private fun subtitleRes(state: BetState, isMulti: Boolean): Int? = when (state) {
    // A subtitle shows for a pending bet only when it is a multi. Null means no subtitle line.
    BetState.PENDING -> if (isMulti) R.string.bet_paper_multi_accepted else null
    BetState.WON -> R.string.bet_paper_settled
    BetState.LOST -> R.string.bet_ticket_header_lost_subtitle
    BetState.RETURNED, BetState.CANCELED -> R.string.bet_paper_stake_refunded_note
    else -> null
}

private fun stampRes(state: BetState): Int = when (state) {
    BetState.PENDING -> R.string.bet_paper_stamp_accepted
    else -> state.getShortTitle()
}

private fun footerRes(state: BetState, isMulti: Boolean): Int = when (state) {
    BetState.PENDING -> R.string.bet_ticket_header_good_luck
    BetState.RETURNED, BetState.CANCELED -> R.string.bet_paper_stake_refunded_footer
    // SOLD reuses its title string as the footer.
    BetState.SOLD -> R.string.bet_paper_bet_sold
    else -> R.string.bet_paper_settled_footer
}

private fun legStatusRes(state: BetState): Int = when (state) {
    BetState.PENDING -> R.string.bet_paper_pending
    else -> state.getShortTitle()
}
