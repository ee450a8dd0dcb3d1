package org.dorvarel.ui.fragment.matches.compose

/**
 * Resolves the lazy list key for the row at the given index.
 */
class ItemKeyFunction(
    private val key: (Int, LeagueListRow) -> Any?,
    private val items: List<LeagueListRow>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
