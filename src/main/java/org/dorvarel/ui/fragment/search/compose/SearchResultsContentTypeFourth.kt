/*
 * Turns a lazy list index into the content type of the team result at that index.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7TeamSearchResult

class SearchResultsContentTypeFourth(
    private val contentType: (V7TeamSearchResult) -> Any?,
    private val items: List<V7TeamSearchResult>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // items.get throws for an index outside the list.
        return contentType(items.get(index))
    }
}
