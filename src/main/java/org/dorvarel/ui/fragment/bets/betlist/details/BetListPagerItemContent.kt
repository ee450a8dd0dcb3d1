/*
 * Renders one page of the bet-ticket details pager. The constructor holds callbacks and Compose
 * `State` holders, and `invoke` reads them for a single index and passes plain values to
 * `BetListDetailPagerItem`. Because the `.value` reads happen inside the composable, a page
 * recomposes when any of those states changes. `currentPage` is a plain `Int`, so the current-page
 * flag changes only when a new instance is built. The share and report-error actions are passed as
 * `null` whenever the ticket does not qualify for them.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.collections.getOrNull
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel
import org.dorvarel.utils.NavigationHelper
import org.dorvarel.utils.canReportCalculationError

/**
 * Layout coordinates of the rendered ticket are written into `ticketShareCoordsHolder`, which the
 * share capture reads later.
 */
internal class BetListPagerItemContent(
    private val currentPage: Int,
    private val isViewingOtherUserBets: Boolean,
    private val shareCurrentTicket: () -> Unit,
    private val onReportError: ((BetsListModel) -> Unit)?,
    private val onClickAddReward: (Int) -> Unit,
    private val onExpiredVideoRewardClick: () -> Unit,
    private val onMatchClick: (Int, MatchState?) -> Unit,
    private val onCancelBetClick: (betId: Long, betWithdrawal: Long) -> Unit,
    private val onSellBetClick: (betId: Long, betCost: Long, betPriceRate: Double) -> Unit,
    private val onSellUnavailableClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val ticketShareCoordsHolder: BetTicketShareLayoutAnchor,
    private val items: State<List<BetsListModel>>,
    private val oddTye: State<OddType>,
    private val isRewardAddButtonEnabled: State<Boolean>,
    private val videoRewardAmount: State<Long>,
    private val videoRewardUiState: State<BetVideoRewardUiState?>,
    private val cancelBetInfo: State<CancelBetInfoModel>,
    private val sellBetInfo: State<SellBetInfoModel>,
    private val forShareCapture: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        itemIndex: Int,
    ) {
        // An index outside the list renders nothing, for example index 5 when the list holds three
        // tickets.
        val item = items.value.getOrNull(itemIndex) ?: return

        // Compares against the page fixed at construction, not a live pager state.
        val isCurrentItem = itemIndex == currentPage
        val oddType = oddTye.value
        val isRewardAddButtonEnabled = isRewardAddButtonEnabled.value
        val videoRewardAmount = videoRewardAmount.value
        val videoRewardUiState = videoRewardUiState.value
        val cancelBetInfo = cancelBetInfo.value
        val sellBetInfo = sellBetInfo.value
        val betListForShareCapture = forShareCapture.value
        // Sharing is only offered for own tickets with at most three legs
        val onShare = if (!isViewingOtherUserBets && item.placedBets.size <= 3) {
            shareCurrentTicket
        } else {
            null
        }
        // Reporting needs all three: an own ticket, a supplied callback and a state that allows
        // it. A `null` state makes the safe call give `null`, which fails the `== true` test.
        val reportErrorClick = if (!isViewingOtherUserBets && onReportError != null &&
            item.state?.canReportCalculationError() == true
        ) {
            { onReportError(item) }
        } else {
            null
        }

        // League clicks first dismiss this view and then navigate to the league's matches.
        BetListDetailPagerItem(
            item = item,
            oddTye = oddType,
            onClickAddReward = { addRewardClick(onClickAddReward, item) },
            onExpiredVideoRewardClick = onExpiredVideoRewardClick,
            isRewardEnabled = isRewardAddButtonEnabled,
            videoRewardAmount = videoRewardAmount,
            videoReward = videoRewardUiState,
            isViewingOtherUserBets = isViewingOtherUserBets,
            onMatchClick = onMatchClick,
            cancelBetInfo = cancelBetInfo,
            sellBetInfo = sellBetInfo,
            onCancelBetClick = onCancelBetClick,
            onSellBetClick = onSellBetClick,
            onSellUnavailableClick = onSellUnavailableClick,
            isCurrentBet = isCurrentItem,
            onLeagueClick = { leagueId, alwaysStartFromBegging ->
                onDismiss.invoke()
                NavigationHelper.navigateToLeagueMatches(leagueId, alwaysStartFromBegging)
            },
            forShareCapture = betListForShareCapture,
            onTicketDarkPositioned = { coords -> ticketShareCoordsHolder.coordinates = coords },
            onShareClick = onShare,
            onDismiss = onDismiss,
            onReportError = reportErrorClick,
        )
    }
}

/**
 * Narrows the ticket's `Long` id to the `Int` that the add-reward callback takes.
 */
private fun addRewardClick(
    onClickAddReward: (Int) -> Unit,
    item: BetsListModel,
) {
    onClickAddReward(item.id.toInt())
}
