/*
 * Classifies match events parsed from API type strings, and tells for each kind which filter group
 * it falls under and whether it counts toward the score.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

enum class MatchEventKind {
    GOAL,
    PENALTY_GOAL,
    OWN_GOAL,
    YELLOW_CARD,
    RED_CARD,
    SUBSTITUTION,
    GOAL_DISALLOWED,
    PENALTY_MISSED;

    val filterGroup: MatchEventFilter
        get() = when (this) {
            // Disallowed goals and missed penalties still fall under GOALS, even though they do
            // not count toward the score.
            GOAL, PENALTY_GOAL, OWN_GOAL, GOAL_DISALLOWED, PENALTY_MISSED -> MatchEventFilter.GOALS
            YELLOW_CARD, RED_CARD -> MatchEventFilter.CARDS
            SUBSTITUTION -> MatchEventFilter.SUBS
        }

    val countsForScore: Boolean
        get() = when (this) {
            GOAL, PENALTY_GOAL, OWN_GOAL -> true
            else -> false
        }

    val highlightsAsGoal: Boolean
        get() = when (this) {
            GOAL, PENALTY_GOAL, OWN_GOAL -> true
            else -> false
        }

    companion object {
        /**
         * Case and surrounding whitespace are ignored, so " OwnGoal " gives OWN_GOAL, and unknown
         * or null types give null.
         */
        fun fromApi(type: String?): MatchEventKind? =
            when (type?.trim()?.lowercase()) {
                "regulargoal", "goal" -> GOAL
                "penaltygoal" -> PENALTY_GOAL
                "owngoal" -> OWN_GOAL
                "yellowcard" -> YELLOW_CARD
                "redcard" -> RED_CARD
                "substitution" -> SUBSTITUTION
                "goaldisallowed" -> GOAL_DISALLOWED
                "penaltymissed" -> PENALTY_MISSED
                else -> null
            }
    }
}
