/*
 * Lists the kinds of match history.
 */
package org.dorvarel.model.remote.entity.matches.history

enum class MatchHistoryType {
    PREVIOUS_MEETINGS,
    RECENT_GAMES;

    companion object {
        fun fromString(value: String?): MatchHistoryType? {
            // Only an exact, case-sensitive constant name matches; null or unknown input yields
            // null.
            return entries.find { it.name == value }
        }
    }
}
