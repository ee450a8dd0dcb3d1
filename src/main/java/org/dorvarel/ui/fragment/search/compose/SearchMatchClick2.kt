/*
 * Binds one match to the match click handler, so calling this callback passes that match to
 * onMatchClick.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7MatchSearchResult

internal class SearchMatchClick2(
    private val onMatchClick: (V7MatchSearchResult) -> Unit,
    private val match: V7MatchSearchResult
) : () -> Unit {
    override fun invoke() {
        onMatchClick(match)
    }
}
