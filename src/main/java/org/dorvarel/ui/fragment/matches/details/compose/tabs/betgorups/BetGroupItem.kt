/*
 * Renders one entry of a lazy list of bet groups as a BetGroupCard, taking the group at index from
 * items and reading its expanded flag from expandedStates. A variety minimum-stake rule is looked
 * up through VarietyBetRestrictions and drives both the rule id and the min-stake info shown on
 * the card. Card callbacks are wrapped so that callers receive the tab index and group id rather
 * than the card's own arguments. For the first item only, and only when a bounds listener is
 * supplied, the card's window rectangle is measured after layout and checked against the
 * caller-held AtomicReference. When it differs, it is stored there and posted to the main handler.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import android.graphics.Rect
import android.os.Handler
import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.VarietyBetRestrictionInfoModel
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyBetOptionModel
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyGroupBetsModel
import org.dorvarel.utils.OddsMovementCalculator
import org.dorvarel.utils.VarietyBetRestrictions

@Composable
internal fun LazyItemScope.BetGroupItem(
    index: Int,
    items: List<MatchVarietyGroupBetsModel>,
    expandedStates: Map<Long, Boolean>,
    varietyParamTId: Long?,
    varietyBetRestriction: VarietyBetRestrictionInfoModel?,
    showOddsMovement: Boolean,
    compactBattleFlow: Boolean,
    isInBattle: Boolean,
    onFirstBetGroupBounds: ((Rect) -> Unit)?,
    lastReportedFirstGroupBounds: AtomicReference<Rect?>,
    mainHandler: Handler,
    showVarietyMinStakeInfo: Boolean,
    oddType: OddType,
    selectedBetIds: Set<Long>,
    validatingBetIds: Set<Long>,
    onExpandToggle: (Int, Long) -> Unit,
    tabIndex: Int,
    onBetClick: (Long, Int) -> Unit,
    sportId: Int?,
    getDisplayCoefficientForBet: (MatchVarietyBetOptionModel) -> Float,
    onToggleVarietyMinStakeInfo: () -> Unit,
) {
    val betGroupBets = items[index]
    val groupId = betGroupBets.group.id
    // Groups with no entry in expandedStates render collapsed.
    val isGroupExpanded = expandedStates[groupId] ?: false
    val isFirstGroup = index == 0

    val enforcedRule = VarietyBetRestrictions.findEnforcedRuleForVariety(varietyParamTId, varietyBetRestriction)
    // A result of 0 or less hides the min-stake info even when a rule is enforced and the caller
    // asked to show it.
    val enforcedMinVariety = VarietyBetRestrictions.enforcedMinStakeForVariety(varietyParamTId, varietyBetRestriction)

    BetGroupCard(
        name = betGroupBets.group.name,
        bets = betGroupBets.bets,
        oddType = oddType,
        isExpanded = isGroupExpanded,
        selectedBetIds = selectedBetIds,
        validatingBetIds = validatingBetIds,
        onToggleExpand = { onExpandToggle(tabIndex, groupId) },
        onBetClick = { _, bet -> onBetClick(betGroupBets.group.id, bet) },
        isAvailable = betGroupBets.group.userAvailable,
        displayColumns = betGroupBets.group.displayColumns,
        isDisabled = isInBattle,
        isBattle = compactBattleFlow,
        sportId = sportId,
        getDisplayCoefficientForBet = getDisplayCoefficientForBet,
        isHighlighted = showOddsMovement && OddsMovementCalculator.isWhoWillWinGroup(groupId),
        enforcedVarietyRuleId = enforcedRule?.id,
        showVarietyMinStakeInfo = showVarietyMinStakeInfo && enforcedRule != null && enforcedMinVariety > 0L,
        enforcedVarietyMinStake = enforcedMinVariety,
        onToggleVarietyMinStakeInfo = onToggleVarietyMinStakeInfo,
        modifier = Modifier
            .padding(bottom = if (compactBattleFlow || isInBattle) 8.dp else 6.dp)
            .then(
                if (isFirstGroup && onFirstBetGroupBounds != null) {
                    // The rectangle is in window pixels, and toInt truncates the offsets. For
                    // example, position (12.7, 300.2) with size 200x80 gives Rect(12, 300, 212,
                    // 380).
                    Modifier.onGloballyPositioned { coordinates ->
                        val position = coordinates.positionInWindow()
                        val size = coordinates.size
                        val bounds = Rect(
                            position.x.toInt(),
                            position.y.toInt(),
                            position.x.toInt() + size.width,
                            position.y.toInt() + size.height
                        )
                        // Only update if bounds actually changed
                        if (bounds != lastReportedFirstGroupBounds.get()) {
                            // The value is stored before posting, so later layout passes with the
                            // same bounds are skipped by the check above. The reference is held by
                            // the caller, so this comparison works against state that lives
                            // outside this item's composition.
                            lastReportedFirstGroupBounds.set(bounds)
                            // Posting delivers the callback as a later message on the handler's
                            // looper, not inside the layout pass.
                            mainHandler.post {
                                onFirstBetGroupBounds(bounds)
                            }
                            Log.d("MatchBetGroupsTabContent", "First bet group bounds reported: $bounds")
                        }
                    }
                } else {
                    // Every other item gets an empty Modifier, leaving the padding chain
                    // unchanged.
                    Modifier
                }
            )
    )
}
