package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult

// Default content type of a lazy list item: none.
object SearchResultsNullThird : Function1<V7LeagueSearchResult, Nothing?> {
    /**
     * Null content type: every league item shares one content type.
     */
    override fun invoke(item: V7LeagueSearchResult): Nothing? {
        return null
    }
}
