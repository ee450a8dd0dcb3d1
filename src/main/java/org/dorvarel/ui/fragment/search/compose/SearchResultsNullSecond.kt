package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7UserSearchResult

// Default content type of a lazy list item: none.
object SearchResultsNullSecond : Function1<V7UserSearchResult, Nothing?> {
    /**
     * Returning null puts every user item in one content type.
     */
    override fun invoke(item: V7UserSearchResult): Nothing? {
        return null
    }
}
