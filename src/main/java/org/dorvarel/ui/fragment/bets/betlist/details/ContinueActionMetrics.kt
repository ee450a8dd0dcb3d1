/*
 * Groups the Dp sizes and TextUnit text sizes for a continue action card, plus a flag for showing
 * its chevron.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

internal data class ContinueActionMetrics(
    val minHeight: Dp,
    val iconSize: Dp,
    val cardPadding: Dp,
    val innerGap: Dp,
    val rowGap: Dp,
    val corner: Dp,
    val chevron: Dp,
    val showChevron: Boolean,
    val eyebrowSize: TextUnit,
    val titleSize: TextUnit,
)
