/*
 * A row in the league list is either a country group header with its league count or a single
 * league entry.
 */
package org.dorvarel.ui.fragment.matches.compose

sealed class LeagueListRow {
    data class Header(
        val key: String,
        val title: String,
        val photoUrl: String?,
        val leagueCount: Int,
    ) : LeagueListRow()

    data class League(val item: SportListItemUiModel) : LeagueListRow()
}
