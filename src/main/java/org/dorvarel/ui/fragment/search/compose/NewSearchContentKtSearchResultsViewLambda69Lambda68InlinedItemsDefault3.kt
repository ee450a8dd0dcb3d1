/*
 * Looks up items at the given index and returns what contentType yields for it; bad indices throw.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
