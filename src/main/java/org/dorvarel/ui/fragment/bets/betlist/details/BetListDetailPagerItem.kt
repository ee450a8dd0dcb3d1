/*
 * Shows one bet's ticket on a page of the bet detail pager by passing its data and callbacks to
 * PaperBetTicket inside a padded, full-width column. In normal display the column goes through
 * FitTicket, a custom layout that shrinks the ticket evenly to fit the page height and centers it.
 * In share-capture mode the column is emitted directly at its natural height, with actions hidden
 * and clicks turned off.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel

/**
 * Only the current bet forwards onTicketDarkPositioned as the anchor callback; every other page
 * passes null, so at most the current page reports its coordinates.
 */
@Composable
fun BetListDetailPagerItem(
    modifier: Modifier = Modifier,
    item: BetsListModel,
    oddTye: OddType,
    onClickAddReward: () -> Unit,
    onExpiredVideoRewardClick: () -> Unit = {},
    isRewardEnabled: Boolean = false,
    videoRewardAmount: Long = 0L,
    videoReward: BetVideoRewardUiState? = null,
    isViewingOtherUserBets: Boolean = false,
    onMatchClick: (Int, MatchState) -> Unit = { _, _ -> },
    cancelBetInfo: CancelBetInfoModel? = null,
    sellBetInfo: SellBetInfoModel? = null,
    onCancelBetClick: (Long, Long) -> Unit = { _, _ -> },
    onSellBetClick: (Long, Long, Double) -> Unit = { _, _, _ -> },
    onSellUnavailableClick: () -> Unit = {},
    isCurrentBet: Boolean = true,
    onLeagueClick: ((Int, Boolean) -> Unit)? = null,
    onExtraClick1: () -> Unit = {},
    onExtraClick2: () -> Unit = {},
    forShareCapture: Boolean = false,
    onTicketDarkPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    onReportError: (() -> Unit)? = null
) {
    val ticketContent = @Composable {
        // Remembered so the same interaction source is kept across recompositions of this lambda.
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable has no indication and an empty onClick, so taps on the ticket's background
        // show no ripple and do nothing. It is disabled during share capture, where the column
        // also wraps its height and drops vertical padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (forShareCapture) Modifier.wrapContentHeight() else Modifier)
                .padding(horizontal = 12.dp, vertical = if (forShareCapture) 0.dp else 4.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {},
                    enabled = !forShareCapture
                )
        ) {
            // The result style applies only when both conditions hold: viewing another user's bets
            // and the bet state is LOST.
            PaperBetTicket(
                item = item,
                oddType = oddTye,
                onClickAddReward = onClickAddReward,
                onExpiredVideoRewardClick = onExpiredVideoRewardClick,
                videoAvailable = isRewardEnabled,
                rewardAmount = videoRewardAmount,
                videoState = videoReward,
                isReadOnly = isViewingOtherUserBets,
                onMatchClick = onMatchClick,
                onLeagueClick = onLeagueClick,
                cancelInfo = cancelBetInfo,
                sellInfo = sellBetInfo,
                onCancelBetClick = onCancelBetClick,
                onSellBetClick = onSellBetClick,
                onSellUnavailableClick = onSellUnavailableClick,
                hideActions = forShareCapture,
                onAnchorPositioned = if (isCurrentBet) onTicketDarkPositioned else null,
                onShareClick = onShareClick,
                onDismiss = onDismiss,
                onReportError = onReportError,
                isResultStyle = isViewingOtherUserBets && item.state == BetState.LOST
            )
        }
    }
    
    // Share capture skips FitTicket so the captured ticket keeps its natural, unscaled size.
    if (forShareCapture) {
        ticketContent()
    } else {
        // fillMaxHeight passes the page's height limit down to FitTicket, which is what selects
        // its scaling branch.
        FitTicket(modifier = modifier.fillMaxWidth().fillMaxHeight()) {
            ticketContent()
        }
    }
}

/**
 * Fits its first child inside a bounded height by scaling it down as a graphics layer. When the
 * height is unbounded, it instead stacks all children at their natural size.
 */
@Composable
private fun FitTicket(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        if (measurables.isNotEmpty() && constraints.hasBoundedHeight && constraints.maxHeight != Int.MAX_VALUE) {
            // Bounded height: measure the ticket at full width with unbounded height, then scale it
            // down uniformly if it is taller than the available space, and center it.
            val placeable =
                measurables.first()
                    .measure(Constraints(constraints.maxWidth, constraints.maxWidth, 0, Int.MAX_VALUE))
            // The scale only ever shrinks the ticket. For example, maxHeight 800 with a ticket
            // 1000 tall gives 0.8; a ticket 600 tall stays at 1.
            val scale =
                if (placeable.height > constraints.maxHeight) {
                    constraints.maxHeight.toFloat() / placeable.height
                } else {
                    1f
                }
            // Because the child was measured at exactly maxWidth, its width shrinks by the same
            // factor. For example, width 400 at scale 0.8 draws 320 wide and is offset (400 - 320)
            // / 2 = 40.
            val contentWidth = (placeable.width * scale)
            val contentHeight = (placeable.height * scale)
            val layoutWidth = constraints.maxWidth
            val layoutHeight = constraints.maxHeight
            layout(layoutWidth, layoutHeight) {
                // placeWithLayer scales only the drawing, not the measured size, so the offsets
                // computed above center the visible result.
                placeable.placeWithLayer(
                    ((layoutWidth - contentWidth) / 2f).toInt(),
                    ((layoutHeight - contentHeight) / 2f).toInt()
                ) {
                    this.scaleX = scale
                    this.scaleY = scale
                    // A top-left origin keeps the scaled content's corner at the placement offset;
                    // a centered origin would shift it away from the centering math.
                    transformOrigin = TransformOrigin(0f, 0f)
                }
            }
        } else {
            // Unbounded height: drop the parent's min-height constraint so natural height
            // shows through, and stack children vertically.
            val looseConstraints = constraints.copy(minHeight = 0)
            val placeables = measurables.map { it.measure(looseConstraints) }
            // With no children, both width and height fall back to 0.
            val w = placeables.maxOfOrNull { it.width } ?: 0
            val h = placeables.sumOf { it.height }
            layout(w, h) {
                // Each child is placed below the previous one. For example, heights 100 and 50 are
                // placed at y 0 and 100, giving a total height of 150.
                var y = 0
                placeables.forEach { p ->
                    p.place(0, y)
                    y += p.height
                }
            }
        }
    }
}
