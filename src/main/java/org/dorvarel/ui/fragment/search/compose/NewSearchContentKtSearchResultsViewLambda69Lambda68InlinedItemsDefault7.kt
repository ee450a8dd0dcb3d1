/*
 * Returns contentType for the element at index in items; out-of-range indices throw.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault7(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
