/*
 * Turns a lazy list index into the content type of the league result at that index.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult

class SearchResultsContentTypeThird(
    private val contentType: (V7LeagueSearchResult) -> Any?,
    private val items: List<V7LeagueSearchResult>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // items.get throws IndexOutOfBoundsException for an index outside the list.
        return contentType(items.get(index))
    }
}
