/*
 * Immutable display record for one award entry, pairing a title, accent color, name and AwardKind
 * with optional user and betting figures.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.ui.graphics.Color

/**
 * Numeric figures default to zero, photoUrl and roiPct to null, betType to empty, so an entry
 * needs only the values it supplies.
 */
internal data class AwardUi(
    val title: String,
    val accent: Color,
    val name: String,
    val kind: AwardKind,
    val photoUrl: String? = null,
    val userId: Long = 0L,
    val profit: Long = 0L,
    val won: Long = 0L,
    val bets: Long = 0L,
    val placed: Long = 0L,
    val payout: Long = 0L,
    val stake: Long = 0L,
    val odds: Double = 0.0,
    val roiPct: Double? = null,
    val betType: String = "",
)
