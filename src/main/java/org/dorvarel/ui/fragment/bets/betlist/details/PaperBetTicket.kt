package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Fixed cap in density-independent pixels, so it scales with screen density.
 */
private val MultiLegsFallbackMaxHeight = 340.dp

/**
 * Kept as a Float because the visible-leg count is fractional: three and a half legs.
 */
private const val MULTI_VISIBLE_LEGS = 3.5f

/* ── Paper palette ── */
private val PaperDivider = Color(0xFFC9C3B6)    // thin hairlines
private val PaperTray = Color(0xFF171C23)       // tray background
private val TrayMuted = Color(0xFFBCC3CC)
private val PaperSuccess = Color(0xFF15803D)    // WON state
private val PaperLost = Color(0xFF9E4436)       // LOST state
private val PaperReturned = Color(0xFF475E76)   // RETURNED state
private val PaperGold = Color(0xFFFFB52E)
private val PaperGoldLight = Color(0xFFFFDC64)
