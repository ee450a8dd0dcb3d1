/*
 * Renders one lazy list row by index. Header rows become a CountrySectionHeader, expanded either
 * by the tour force-expand key or by the shared LeagueCountryExpandState. League rows become a
 * SportItem wired with the favorite callbacks, an optional click override and the tour-guide
 * positioning hooks. Click lambdas are wrapped in remember so they keep their identity across
 * recompositions while their inputs are unchanged. Callers must pass an index that is valid for
 * items.
 */
package org.dorvarel.ui.fragment.matches.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.graphics.Rect

/**
 * Item content for the sports list: renders a country section header or a league row.
 */
class SportItemContent(
    private val items: List<LeagueListRow>,
    private val tourForceExpandKey: String?,
    private val leagueCountryExpandState: LeagueCountryExpandState?,
    private val onAddToFavorite: (SportListItemUiModel) -> Unit,
    private val onDeleteFromFavorite: (SportListItemUiModel) -> Unit,
    private val onRowClickOverride: ((SportListItemUiModel) -> Unit)?,
    private val tourSportId: Long?,
    private val onTourSportItemBounds: ((Rect) -> Unit)?,
    private val onTourSportItemId: ((Long) -> Unit)?,
    private val firstSportRowIndex: Int,
    private val tourLeagueId: Long?,
    private val onTourLeagueItemBounds: ((Rect) -> Unit)?,
    private val onTourLeagueItemId: ((Long) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val row = items[index]
        when (row) {
            is LeagueListRow.Header -> {
                // The tour guide can force a section open regardless of its stored state.
                val shouldForceExpand = row.key == tourForceExpandKey
                // When the state is null, only the tour key can expand a header.
                val isExpanded = shouldForceExpand || (leagueCountryExpandState?.isExpanded(row.key) == true)
                // onClick is remembered per state and row. It does nothing when
                // leagueCountryExpandState is null.
                CountrySectionHeader(
                    title = row.title,
                    count = row.leagueCount,
                    icon = row.photoUrl,
                    expanded = isExpanded,
                    highlighted = row.key == "favorites",
                    onClick = remember(leagueCountryExpandState, row) {
                        { leagueCountryExpandState?.toggle(row.key) }
                    },
                )
            }
            is LeagueListRow.League -> {
                val item = row.item
                // Without an override, onClickItem is null; otherwise the click is bound to this
                // row's item and remembered per override and item.
                val onRowClick = onRowClickOverride?.let { override ->
                    remember(override, item) { { override(item) } }
                }
                // Only the row at firstSportRowIndex is marked as the tour sport, and only while a
                // tour sport id is set; for example, firstSportRowIndex 2 marks index 2 alone.
                val isTourSport = index == firstSportRowIndex && tourSportId != null
                // The Long tour id is converted with toInt before it is compared against item.id.
                val isTourLeague = tourLeagueId != null && item.id == tourLeagueId.toInt()
                SportItem(
                    model = item,
                    onAddToFavorite = onAddToFavorite,
                    onDeleteFromFavorite = onDeleteFromFavorite,
                    onClickItem = onRowClick,
                    tourSportId = tourSportId,
                    onSportPositioned = onTourSportItemBounds,
                    onSportPositionedId = onTourSportItemId,
                    isTourSport = isTourSport,
                    tourLeagueId = tourLeagueId,
                    onLeaguePositioned = onTourLeagueItemBounds,
                    onLeaguePositionedId = onTourLeagueItemId,
                    isTourLeague = isTourLeague,
                )
            }
        }
    }
}
