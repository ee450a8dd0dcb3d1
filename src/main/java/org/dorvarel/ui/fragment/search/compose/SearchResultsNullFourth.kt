package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7TeamSearchResult

// Default content type of a lazy list item: none.
object SearchResultsNullFourth : Function1<V7TeamSearchResult, Nothing?> {
    /**
     * Returning null gives every team item the same content type.
     */
    override fun invoke(item: V7TeamSearchResult): Nothing? {
        return null
    }
}
