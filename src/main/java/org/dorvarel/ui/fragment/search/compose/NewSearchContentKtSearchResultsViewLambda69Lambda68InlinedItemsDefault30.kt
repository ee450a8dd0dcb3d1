/*
 * Returns the key computed for the item at index; indices outside items throw.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault30(
    private val key: (Any?) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = key(items[index])
}
