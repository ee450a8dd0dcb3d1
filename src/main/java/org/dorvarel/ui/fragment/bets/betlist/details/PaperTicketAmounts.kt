package org.dorvarel.ui.fragment.bets.betlist.details

/** Amounts shown on the paper ticket and which of them are visible. */
data class PaperTicketAmounts(
    val potential: Long,
    val payout: Long,
    val net: Long,
    val showRightColumn: Boolean,
    val showNet: Boolean,
)
