/*
 * Returns contentType applied to the item at the given index; an out-of-range index throws.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault27(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
