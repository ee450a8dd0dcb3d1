/*
 * Maps any input, null included, to null, and exposes a single shared INSTANCE for callers to
 * reuse.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault9: (Any?)
    -> Nothing? {
  override operator fun invoke(it: Any?): Nothing? {
    return null
  }

  companion object {
    @JvmField
    val INSTANCE = NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault9()
  }
}
