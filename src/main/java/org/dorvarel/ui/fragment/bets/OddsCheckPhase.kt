package org.dorvarel.ui.fragment.bets

/**
 * Where the odds check before placing a bet stands: nothing yet, checking with the server, the
 * odds moved (old and new value), or the check failed.
 */
sealed class OddsCheckPhase {
    object Idle : OddsCheckPhase()

    object Checking : OddsCheckPhase()

    data class Changed(val previousOdds: Double, val newOdds: Double) : OddsCheckPhase()

    object Error : OddsCheckPhase()
}
