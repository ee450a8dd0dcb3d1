package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel
import org.dorvarel.ui.common.video.VideoOfferAvailabilityPhase

private val PaperTray = Color(0xFF171C23)

@Composable
fun PaperBetTicket(
    item: BetsListModel,
    oddType: OddType,
    onClickAddReward: () -> Unit,
    onExpiredVideoRewardClick: () -> Unit,
    videoAvailable: Boolean,
    rewardAmount: Long,
    videoState: BetVideoRewardUiState? = null,
    isReadOnly: Boolean = false,
    onMatchClick: (matchId: Int, matchState: MatchState) -> Unit,
    onPlacedBetChange: ((betId: Int, isSinglePlacement: Boolean) -> Unit)? = null,
    cancelInfo: CancelBetInfoModel? = null,
    sellInfo: SellBetInfoModel? = null,
    onCancelBetClick: (amount: Long, money: Long) -> Unit = { _, _ -> },
    onSellBetClick: (amount: Long, money: Long, coef: Double) -> Unit = { _, _, _ -> },
    onSellUnavailableClick: () -> Unit = {},
    hideActions: Boolean = false,
    onAnchorPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    onViewDetails: (() -> Unit)? = null,
    showAmounts: Boolean = true,
) {
    val placedBets = item.placedBets ?: listOf()
    // A null or empty placement list also counts as a single placement.
    val isSinglePlacement = placedBets.size <= 1
    // A missing state is treated as pending, which lets the cancel or sell action appear.
    val betState = item.state ?: BetState.PENDING
    // Uses the final coefficient first, then the first placement's coefficient, then 0.0 when
    // neither exists.
    val priceScaled = item.finalCoeficient
        ?: placedBets.firstOrNull()?.placedCoeficient
        ?: 0.0

    val amounts = paperTicketAmounts(
        betState = betState,
        stake = item.moneyPlaced,
        returned = item.moneyReturned,
        priceScaled = priceScaled,
        showAmounts = showAmounts,
    )
    val potentialReturn = amounts.potential
    // Cashout is the return minus the betcoin price, never below zero. Example: 500 - 120 = 380,
    // while 100 - 150 gives 0. Without sell info it is 0.
    val cashoutAmount = sellInfo?.let { (it.moneyReturn - it.betcoinPrice).coerceAtLeast(0L) } ?: 0L

    // An explicit videoState takes priority, and videoAvailable and rewardAmount are used only
    // when it is null.
    val resolvedVideoState = videoState ?: BetVideoRewardUiState(
        phase = if (videoAvailable) {
            VideoOfferAvailabilityPhase.READY
        } else {
            VideoOfferAvailabilityPhase.UNAVAILABLE
        },
        rewardAmount = rewardAmount,
    )

    val canShowVideo = !hideActions && !isReadOnly &&
        (betState == BetState.PENDING || betState == BetState.WON || betState == BetState.LOST)
    // Sharing is offered only for tickets with at most three placements.
    val canShowShare = !hideActions && !isReadOnly &&
        onShareClick != null && placedBets.size <= 3
    val canCancel = cancelInfo?.isCancelAvailable() == true
    // Only checks that sell info exists, so the action row can show even when neither cancel nor
    // sell is available.
    val hasCancelOrSell = sellInfo != null
    val canSell = sellInfo?.isSellAvailable() == true
    val showCancelOrSell = !hideActions && !isReadOnly &&
        betState == BetState.PENDING && (canCancel || hasCancelOrSell)
    // Unlike the other actions, this ignores isReadOnly, so read-only settled bets still get a
    // done button.
    val showDone = !hideActions && betState != BetState.PENDING

    // Stays NaN until both the slip and a positioned element inside it are attached, so the
    // surface can get NaN before the first measurement.
    var slipOffsetPx by remember { mutableFloatStateOf(Float.NaN) }
    var anchorCoords by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Updates only when both coordinates are attached. Example: anchor top at y=100, element top
    // at y=340, height 60 gives 340 - 100 + 30 = 270.
    val onSlipPositioned: (LayoutCoordinates) -> Unit = { coords ->
        val anchor = anchorCoords
        if (anchor != null && anchor.isAttached && coords.isAttached) {
            // Vertical centre of the positioned element, measured from the top of the slip
            slipOffsetPx = coords.positionInRoot().y - anchor.positionInRoot().y +
                coords.size.height / 2f
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface's coordinates become the anchor for offsets and are also passed on to the
        // caller.
        PaperSlipSurface(
            modifier = Modifier.fillMaxWidth(),
            elevationPx = slipOffsetPx,
            onPositioned = { coords ->
                anchorCoords = coords
                onAnchorPositioned?.invoke(coords)
            },
        ) {
            PaperSlipBody(
                item = item,
                hideActions = hideActions,
                onViewDetails = onViewDetails,
                onDismiss = onDismiss,
                betState = betState,
                isSinglePlacement = isSinglePlacement,
                onSlipPositioned = onSlipPositioned,
                placedBets = placedBets,
                oddType = oddType,
                onMatchClick = onMatchClick,
                aggregatedPrice = priceScaled,
                potentialReturn = potentialReturn,
                amounts = amounts,
                onPlacedBetChange = onPlacedBetChange,
            )
        }
        if (!hideActions) {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(PaperTray)
                    .border(1.dp, Color(0xFF343B45), RoundedCornerShape(16.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (canShowVideo) {
                PaperVideoButton(
                        state = resolvedVideoState,
                    onClick = onClickAddReward,
                    onExpiredClick = onExpiredVideoRewardClick,
                )
                }
                if (canShowShare) {
                    // The gap collapses to zero when there is no video button above it.
                    Spacer(Modifier.height(if (canShowVideo) 4.dp else 0.dp))
                    PaperShareButton(
                        accented = betState == BetState.WON,
                        onClick = { onShareClick?.invoke() },
                    )
                }
                if (showCancelOrSell) {
                    // Cancel wins over sell for both the label and the click. When only sell info
                    // exists, the label reads sell and the button is enabled only if selling is
                    // available.
                    QuietAction(
                        label = stringResource(if (canCancel) R.string.cancel_bet else R.string.sell_bet),
                        enabled = canCancel || canSell,
                        onClick = {
                            if (canCancel) {
                                onCancelBetClick(item.id, cancelInfo?.betcoinPrice ?: 0L)
                            } else if (canSell) {
                                onSellBetClick(item.id, cashoutAmount, sellInfo?.betcoinPrice?.toDouble() ?: 0.0)
                            } else {
                                onSellUnavailableClick()
                            }
                        },
                    )
                } else if (showDone) {
                    QuietAction(
                        label = stringResource(R.string.bet_paper_done),
                        enabled = true,
                        onClick = onDismiss,
                    )
                }
            }
        }
    }
}
