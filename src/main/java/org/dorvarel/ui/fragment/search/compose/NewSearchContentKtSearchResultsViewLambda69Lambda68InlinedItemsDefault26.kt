/*
 * Returns key applied to the element of items at the given index; an out-of-range index throws.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault26(
    private val key: (Any?) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = key(items[index])
}
