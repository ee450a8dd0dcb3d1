package org.dorvarel.ui;

/**
 * The tabs of the host's bottom menu. NONE selects no tab.
 */
public enum TabMenuItem {
    NONE,
    MATCHES,
    SCORES,
    SEARCH,
    CHALLENGES,
    ARENA,
    BETS,
    BET_HISTORY,
    HISTORY,
    FANS
}
