/*
 * Search result row kinds: titles, single results, and per-kind view-all buttons.
 */
package org.dorvarel.ui.fragment.search.model;

public enum SearchResultItemType {
    TITLE,
    TEAM,
    LEAGUE,
    MATCH,
    VIEW_ALL_TEAMS,
    VIEW_ALL_LEAGUES,
    VIEW_ALL_MATCHES
}
