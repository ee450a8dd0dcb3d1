/*
 * Turns a lazy list index into the content type of the match result at that index.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7MatchSearchResult

class SearchResultsContentTypeFirst(
    private val contentType: (V7MatchSearchResult) -> Any?,
    private val items: List<V7MatchSearchResult>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // items.get throws IndexOutOfBoundsException for an index outside the list.
        return contentType(items.get(index))
    }
}
