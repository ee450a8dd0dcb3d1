/*
 * Passes the item found at index to contentType and returns that result unchanged.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault31(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
