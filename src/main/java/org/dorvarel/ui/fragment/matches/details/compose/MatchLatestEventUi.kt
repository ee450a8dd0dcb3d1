/*
 * Holds display data for one match event, with defaults for the related player and scores, and
 * builds a string key from its identifying fields.
 */
package org.dorvarel.ui.fragment.matches.details.compose

import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventKind

data class MatchLatestEventUi(
    val minute: Int,
    val kind: MatchEventKind,
    val playerName: String,
    val teamName: String,
    val teamLogoUrl: String,
    val relatedPlayerName: String? = null,
    val homeScoreAfter: Int = 0,
    val awayScoreAfter: Int = 0
) {
    /**
     * Joins fields with pipes but leaves out team name and logo, so two events differing only in
     * team get the same key; a null related player is written as "null", e.g. "12|…|null|1|0".
     */
    val contentKey: String
        get() = "$minute|$kind|$playerName|$relatedPlayerName|$homeScoreAfter|$awayScoreAfter"
}
