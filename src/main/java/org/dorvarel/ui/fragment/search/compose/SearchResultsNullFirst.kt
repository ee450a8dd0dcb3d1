package org.dorvarel.ui.fragment.search.compose

// Default content type of a lazy list item: none.
object SearchResultsNullFirst : Function1<Any?, Nothing?> {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
