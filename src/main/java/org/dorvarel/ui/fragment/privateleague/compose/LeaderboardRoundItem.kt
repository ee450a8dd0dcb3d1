/*
 * Renders one round chip in a lazy row. It finds the round by index and labels it with the round's
 * number and status. The chip is selected when the current scope is a Round with the same id. A
 * click passes that round to onSelectRound.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueLeaderboardScope

/** Round chip entry of the leaderboard scope strip. */
internal class LeaderboardRoundItem(
    private val items: List<PrivateClubRoundSummaryDto>,
    private val selected: PrivateLeagueLeaderboardScope,
    private val onSelectRound: (PrivateClubRoundSummaryDto) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // The index must come from this same items list, or the lookup throws.
        val round = items[index]
        with(item) {
            val statusLabel = roundStatusLabel(round.status)
            val label = stringResource(
                R.string.private_leagues_round_chip,
                round.index,
                statusLabel,
            )
            // A Season scope, or a Round with another id, leaves this chip unselected.
            val isSelected = (selected as? PrivateLeagueLeaderboardScope.Round)
                ?.round?.id == round.id
            // remember keeps the same click lambda across recompositions until onSelectRound or
            // round changes.
            ScopeChip(
                label = label,
                selected = isSelected,
                onClick = remember(onSelectRound, round) { { onSelectRound(round) } },
                modifier = Modifier.animateItem(
                    fadeInSpec = tween(200),
                    placementSpec = null,
                    fadeOutSpec = tween(100),
                ),
            )
        }
    }
}
