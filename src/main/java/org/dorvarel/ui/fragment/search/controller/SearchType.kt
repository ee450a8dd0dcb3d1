package org.dorvarel.ui.fragment.search.controller

/**
 * The result filter of the search screen: every kind at once, or one kind alone.
 */
enum class SearchType {
    ALL,
    LEAGUES,
    TEAMS,
    MATCHES,
    USERS
}
