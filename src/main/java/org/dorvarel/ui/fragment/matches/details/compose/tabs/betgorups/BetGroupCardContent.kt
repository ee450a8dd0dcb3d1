package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyBetOptionModel

/**
 * The bet buttons of an expanded BetGroupCard, in rows of three when the count divides by three
 * and of two otherwise. A bet is selected or highlighted by its grabbedBetId; oddProvider, when
 * given, supplies the live odd for that id.
 */
@Composable
internal fun BetGroupCardContent(
    bets: List<MatchVarietyBetOptionModel>,
    isCompact: Boolean,
    groupName: String,
    isActive: Boolean,
    isMedium: Boolean,
    position: Int,
    selectedBetIds: Set<Long>,
    highlightedBetIds: Set<Long>,
    type: OddType?,
    isLocked: Boolean,
    onBetClick: (betTypeId: Int, position: Int) -> Unit,
    countBadge: Int?,
    oddProvider: ((Long) -> Double)?,
) {
    val columns = if (bets.size % 3 == 0) 3 else 2
    val gap = if (isMedium) 6.dp else 8.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = gap, end = gap, bottom = gap),
        verticalArrangement = Arrangement.spacedBy(gap),
    ) {
        bets.chunked(columns).forEach { rowBets ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(gap),
            ) {
                rowBets.forEach { model ->
                    MatchBetOptionWithDelta(
                        modifier = Modifier.weight(1f),
                        model = model,
                        position = position,
                        type = type,
                        isSelected = model.grabbedBetId in selectedBetIds,
                        isLoading = false,
                        isHighlighted = model.grabbedBetId in highlightedBetIds,
                        topBadge = null,
                        isDisabled = isLocked || !model.isAvailable,
                        odd = oddProvider?.invoke(model.grabbedBetId) ?: model.grabbedCoefficient,
                        bottomBadge = if (model.grabbedBetId in selectedBetIds) countBadge else null,
                        isActive = isActive,
                        onBetClick = onBetClick,
                    )
                }
                // Keeps the buttons of a short last row as wide as those above it.
                repeat(columns - rowBets.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
