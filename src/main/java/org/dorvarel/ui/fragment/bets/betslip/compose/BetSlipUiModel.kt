package org.dorvarel.ui.fragment.bets.betslip.compose

import org.dorvarel.model.remote.entity.matches.MatchState

/**
 * One bet on the Compose bet slip, with its texts ready to show. A bet that is not available
 * (blocked by the provider) or was deleted blocks placing the slip.
 */
data class BetSlipUiModel(
    val betId: Long,
    val matchId: Int,
    val matchState: MatchState,
    val sportName: String?,
    val homeTeam: String,
    val awayTeam: String,
    val betName: String,
    val coefficient: Double,
    val isAvailable: Boolean = true,
    val isDeleted: Boolean = false,
)
