/*
 * Ignores its argument and always returns null; the companion INSTANCE field gives one reusable
 * object.
 */
package org.dorvarel.ui.fragment.search.compose

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault5: (Any?)
    -> Nothing? {
  override operator fun invoke(it: Any?): Nothing? {
    return null
  }

  companion object {
    @JvmField
    val INSTANCE = NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault5()
  }
}
