/*
 * Turns a lazy list index into the content type of the user result at that index.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7UserSearchResult

class SearchResultsContentTypeSecond(
    private val contentType: (V7UserSearchResult) -> Any?,
    private val items: List<V7UserSearchResult>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // items.get throws for an index outside the list.
        return contentType(items.get(index))
    }
}
