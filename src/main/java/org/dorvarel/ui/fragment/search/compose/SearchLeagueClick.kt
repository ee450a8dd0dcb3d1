/*
 * Binds one league to the league click handler, so calling this no-argument callback passes that
 * league to onLeagueClick.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult

internal class SearchLeagueClick(
    private val onLeagueClick: (V7LeagueSearchResult) -> Unit,
    private val league: V7LeagueSearchResult
) : () -> Unit {
    override fun invoke() {
        onLeagueClick(league)
    }

}
