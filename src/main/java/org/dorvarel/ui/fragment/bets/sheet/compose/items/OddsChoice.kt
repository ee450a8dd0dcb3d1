/*
 * Pairs an odds-change policy with the string resource IDs for its shown label and description.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.annotation.StringRes
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy

internal data class OddsChoice(
    val policy: OddsChangePolicy,
    @StringRes val label: Int,
    @StringRes val description: Int
)
