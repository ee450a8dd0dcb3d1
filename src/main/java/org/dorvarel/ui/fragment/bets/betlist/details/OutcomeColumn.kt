/*
 * Pairs an outcome label and its whole-number amount with the Color used to draw it.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.ui.graphics.Color

private data class OutcomeColumn(
    val label: String,
    val amount: Int,
    val color: Color,
)
