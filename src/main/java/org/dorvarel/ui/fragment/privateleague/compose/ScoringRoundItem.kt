/*
 * Renders the scoring header for the selected round and adds an unfinished-match count only in
 * some cases.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

internal class ScoringRoundItem(
    private val selectedRound: PrivateClubRoundSummaryDto,
    private val unfinishedMatches: Int,
    private val round: PrivateClubRoundSummaryDto?
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The unfinished count is only shown for the current round while it is open or processing.
        val unfinished = unfinishedMatches.takeIf {
            // The status checks ignore case, so "open" also qualifies.
            selectedRound.id == round?.id &&
                (selectedRound.status.equals("OPEN", ignoreCase = true) ||
                    selectedRound.status.equals("PROCESSING", ignoreCase = true))
        }
        // When the condition fails, takeIf yields null and the header shows 0. For example, a
        // CLOSED round with 3 unfinished matches shows 0.
        ScoringRoundHeader(selectedRound, unfinished ?: 0)
    }
}
