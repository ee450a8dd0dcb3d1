/*
 * Returns null for every argument; the one shared INSTANCE serves all callers, so no new object is
 * needed for each use.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault29: (Any?)
    -> Nothing? {
  override operator fun invoke(it: Any?): Nothing? {
    return null
  }

  companion object {
    @JvmField
    val INSTANCE = NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault29()
  }
}
