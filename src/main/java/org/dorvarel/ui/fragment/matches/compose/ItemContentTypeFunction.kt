package org.dorvarel.ui.fragment.matches.compose

/**
 * Resolves the lazy list content type for the row at the given index.
 */
class ItemContentTypeFunction(
    private val items: List<LeagueListRow>,
) : (Int) -> Any? {
    /**
     * Two fixed content types let rows of the same kind reuse each other's compositions.
     */
    override fun invoke(index: Int): Any? = when (items[index]) {
        is LeagueListRow.Header -> "header"
        is LeagueListRow.League -> "league"
    }
}
