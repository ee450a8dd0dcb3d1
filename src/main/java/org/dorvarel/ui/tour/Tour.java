package org.dorvarel.ui.tour;

/**
 * The steps of the first-bet tour on the live matches screens.
 */
public enum Tour {
    LIVE_MATCHES_SPORT_SELECT,
    LIVE_MATCHES_LEAGUE_SELECT,
    LIVE_MATCHES_MATCH_SELECT,
    LIVE_MATCHES_BET,
    PLACE_BET_BUTTON
}
