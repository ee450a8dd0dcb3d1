/*
 * Binds one team to the team click handler, so calling this callback passes that team to
 * onTeamClick.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7TeamSearchResult

internal class SearchTeamClick(
    private val onTeamClick: (V7TeamSearchResult) -> Unit,
    private val team: V7TeamSearchResult
) : () -> Unit {
    override fun invoke() {
        onTeamClick(team)
    }
}
