/*
 * Renders the list entry at a given index as a clickable private league card.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

internal class PrivateLeagueItemContent(
        private val items: List<Any?>,
        private val onClubClick: (PrivateClubDto) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast is unconditional, so any entry at this index that is not a PrivateClubDto
        // throws.
        val club = items[index] as PrivateClubDto
        // Keyed on both the callback and the club, so the click lambda stays stable across
        // recompositions.
        val onClick = remember(onClubClick, club) { { onClubClick(club) } }
        // The card fades in over 220 ms and out over 120 ms, and a null placementSpec turns off
        // the move animation.
        PrivateLeagueCard(dto = club, onClick = onClick, modifier = with(scope) { Modifier.animateItem(fadeInSpec = tween(220), placementSpec = null, fadeOutSpec = tween(120)) })
    }
}
