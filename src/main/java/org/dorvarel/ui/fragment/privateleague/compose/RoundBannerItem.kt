/*
 * Renders the current round's banner inside a lazy list, building its title and subtitle from the
 * round and the pick counts. The pick-now action reads the club from State only when it is tapped.
 * It therefore uses the club loaded at click time and does nothing while no club is present.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

internal class RoundBannerItem(
    private val round: PrivateClubRoundSummaryDto,
    private val matchesFullyPicked: Int,
    private val eligibleMatches: List<PrivateClubCurrentRoundMatchDto>,
    private val allMatchesPicked: Boolean,
    private val nextKickoffLabel: String?,
    private val bannerUseCheck: Boolean,
    private val bannerEnabled: Boolean,
    private val clubDelegate: State<PrivateClubDto?>,
    private val onPickNowClick: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val title = bannerTitle(round)
        // The subtitle gets the number of eligible matches, not the list itself.
        val subtitle = buildRoundBannerSubtitle(
            round,
            matchesFullyPicked,
            eligibleMatches.size,
            allMatchesPicked
        )
        RoundBanner(
            title,
            subtitle,
            nextKickoffLabel,
            allMatchesPicked,
            bannerUseCheck,
            bannerEnabled,
            {
                val clubId = clubDelegate.value?.id
                // The club id is the only argument given to the callback.
                if (clubId != null) onPickNowClick(clubId)
            }
        )
    }
}
