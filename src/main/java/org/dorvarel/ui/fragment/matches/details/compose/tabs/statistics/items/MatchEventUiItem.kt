/*
 * Display data for one match event, including the running score right after it.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

data class MatchEventUiItem(
    val minute: Int,
    val kind: MatchEventKind,
    val isHome: Boolean,
    val playerName: String,
    val assistantName: String?,
    val relatedPlayerName: String?,
    val outgoingPlayerName: String? = null,
    val homeScoreAfter: Int,
    val awayScoreAfter: Int
) {
    /**
     * Prefers outgoingPlayerName and falls back to relatedPlayerName, giving null when both are
     * null.
     */
    val secondaryPlayerName: String?
        get() = outgoingPlayerName ?: relatedPlayerName
}
