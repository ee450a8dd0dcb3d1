package org.dorvarel.ui.fragment.search.compose

// Default content type of a lazy list item: none.
object SearchResultsNullFifth : Function1<Any?, Nothing?> {
    /**
     * The item is ignored; null is returned for every input.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
