package org.dorvarel.ui.tour.compose

/** The steps of the home tour, in the order they are shown. */
enum class TourStep {
    DAILY_BONUS,
    GLOBAL_RANK,
    WIN_RATE,
    BEST_STREAK,
    PROPS,
    ALGCOIN,
    POWERUPS_V2,
    POWERUP_AGGRESSION,
    POWERUP_PROTECTION,
    TEAM_COLOR_TEAM,
    BET,
    COMPETITION_TITLE,
    GAME_MODES,
    GAME_MODE_COMPETITIONS,
    GAME_MODE_BATTLES,
    GAME_MODE_RANKINGS,
    BOTTOM_NAV_LOGO,
    BOTTOM_NAV_HOME,
}
