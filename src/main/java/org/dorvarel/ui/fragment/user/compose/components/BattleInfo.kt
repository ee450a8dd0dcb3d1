/*
 * Pairs text with a Compose color for a battle's amount and status.
 */
package org.dorvarel.ui.fragment.user.compose.components

import androidx.compose.ui.graphics.Color

data class BattleInfo(
    val amountColor: Color, val amountText: String,
    val statusText: String, val statusColor: Color
)
