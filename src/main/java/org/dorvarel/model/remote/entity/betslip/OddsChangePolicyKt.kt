@file:JvmName("OddsChangePolicyKt")

package org.dorvarel.model.remote.entity.betslip

import kotlin.math.abs

/**
 * Returns true when the two coefficients, rounded to two decimals, differ by 0.01 or more.
 */
fun coefficientMoved(from: Double, to: Double): Boolean {
    // Example: 1.854 and 1.866 round to 1.85 and 1.87; the 0.02 gap counts as moved. The gap is
    // taken in whole cents, so a one-cent move such as 2.01 to 2.00 counts too.
    val f = kotlin.math.round(from * 100.0)
    return abs(kotlin.math.round(to * 100.0) - f) >= 1.0
}

/**
 * Returns true when the user should be asked to confirm an odds move under [policy], given
 * pairs of (stored, current) coefficients in [changes].
 *
 * - [OddsChangePolicy.ACCEPT_ANY]: always false.
 * - [OddsChangePolicy.ACCEPT_HIGHER]: true only when a coefficient moved down.
 * - [OddsChangePolicy.ASK]: true whenever a coefficient moved.
 *
 * Coefficients are rounded to two decimals before comparing.
 */
fun requiresOddsConfirmation(
    changes: List<Pair<Double, Double>>,
    policy: OddsChangePolicy
): Boolean {
    // With no changes, decideOddsPlacement returns PLACE unless blocked.
    if (changes.isEmpty()) return false
    return changes.any { (stored, current) ->
        val s = kotlin.math.round(stored * 100.0) / 100.0
        // The direction check below uses these rounded values, so sub-cent drift never counts as a
        // decrease.
        val c = kotlin.math.round(current * 100.0) / 100.0
        val moved = coefficientMoved(s, c)
        // A pair that did not move never requires confirmation under any policy.
        if (!moved) return@any false
        when (policy) {
            OddsChangePolicy.ACCEPT_ANY -> false
            OddsChangePolicy.ACCEPT_HIGHER -> c < s
            OddsChangePolicy.ASK -> true
        }
    }
}

/**
 * Maps an [OddsChangePolicy] plus a list of coefficient changes onto an
 * [OddsPlacement] decision; [blocked] always yields [OddsPlacement.BLOCKED].
 */
fun decideOddsPlacement(
    policy: OddsChangePolicy,
    changes: List<Pair<Double, Double>>,
    blocked: Boolean
): OddsPlacement = when {
    // Checked first, so blocked wins over any confirmation.
    blocked -> OddsPlacement.BLOCKED
    requiresOddsConfirmation(changes, policy) -> OddsPlacement.CONFIRM
    else -> OddsPlacement.PLACE
}
