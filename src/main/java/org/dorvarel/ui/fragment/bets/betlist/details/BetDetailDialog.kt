/*
 * Shows the user's bet lists of one state as full-screen tickets in a pager, filled from the bets
 * list interactor and opened on the bet list id given to newInstance. onCreate injects and starts
 * the load, and onFetched puts the result into the items state, which the Tickets composable
 * reads. A swipe moves currentBetlistId to the new page and reloads the cancel and sale offers for
 * it. Between onStart and onStop the dialog listens on EventBus, so a BetlistUpdatedMessage clears
 * the cached data and fetches everything again. The arguments are required, so the dialog must be
 * built through newInstance.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.BetlistUpdatedMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.shop.GetBetShareInstallLinkInteractor
import org.dorvarel.model.remote.api.rest.shop.GetCancelBetInfoInteractor
import org.dorvarel.model.remote.api.rest.shop.GetSellBetInfoInteractor
import org.dorvarel.model.remote.api.rest.shop.fetchBetInstallUrl
import org.dorvarel.model.remote.api.rest.user.bets.BetsListInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.CancelBetDialog
import org.dorvarel.ui.dialogs.ReportBetErrorDialogFragment
import org.dorvarel.ui.dialogs.SellBetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The paper tickets of the user's bet lists of one state, the ones the bets list shows, opened on
 * the one tapped there; a swipe moves between them. The tickets come from the server, and so do
 * the current ticket's cancel and sale offers. Cancel and sell open their dialogs, report opens
 * the bet error form (a support chat), a match opens its details.
 */
class BetDetailDialog : DialogFragment(), BaseCachedSharedInteractor.OnFetchedListener<BetsModel, BetState> {

    /**
     * The injected fields are lateinit and are filled only by the inject call in onCreate, so
     * reading one before that throws.
     */
    @Inject
    lateinit var betsListInteractor: BetsListInteractor
    @Inject
    lateinit var userService: UserService
    @Inject
    lateinit var getCancelBetInfoInteractor: GetCancelBetInfoInteractor
    @Inject
    lateinit var getSellBetInfoInteractor: GetSellBetInfoInteractor
    @Inject
    lateinit var getBetShareInstallLinkInteractor: GetBetShareInstallLinkInteractor

    /**
     * An empty list means the data has not arrived yet and Tickets shows a spinner. The same state
     * object is handed to every page, so each page sees a new fetch.
     */
    private val items = mutableStateOf<List<BetsListModel>>(emptyList())
    /**
     * This is lazy because userService is injected only in onCreate, and an ordinary initializer
     * would run at construction, before injection.
     */
    private val oddType by lazy { mutableStateOf(userService.oddType) }
    /**
     * Both offers are reset to empty models each time the current ticket changes, so a ticket
     * never shows another ticket's offers.
     */
    private val cancelInfo = mutableStateOf(CancelBetInfoModel())
    private val sellInfo = mutableStateOf(SellBetInfoModel())
    /**
     * This flag is shared by the pages and the share capture through the same state object.
     */
    private val forShareCapture = mutableStateOf(false)
    private val shareChooserState = mutableStateOf<BetShareChooserState?>(null)
    /**
     * Pages receive this as ticketShareCoordsHolder, and shareCurrentTicket passes it on, so the
     * capture can find the ticket that was laid out last.
     */
    private val shareAnchor = BetTicketShareLayoutAnchor()
    /** The bet list whose ticket shows; the pager opens on it and keeps it across reloads. */
    private var currentBetlistId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
        // getLong returns 0 when the key is missing. requireArguments throws when the dialog has
        // no arguments at all.
        currentBetlistId = requireArguments().getLong(ARG_BETLIST_ID)
        // The fetch starts before any view exists. Its result goes into state that the view reads
        // once it composes.
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // whenever the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Tickets() }
        }

    override fun onStart() {
        super.onStart()
        // The window is made full-screen with no background of its own, so the composable draws
        // the whole dialog.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(null)
        }
        // The subscription lasts only while the dialog is started, so a bet list updated while it
        // is stopped does not trigger a reload.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A bet list was sold or cancelled: the tickets come again from the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBetlistUpdated(message: BetlistUpdatedMessage) {
        // The caches are invalidated before load so that load fetches fresh data instead of
        // returning cached data. Only the current ticket's offers are invalidated.
        betsListInteractor.invalidate()
        getCancelBetInfoInteractor.invalidate(currentBetlistId)
        getSellBetInfoInteractor.invalidate(currentBetlistId)
        load()
    }

    private fun load() {
        val args = requireArguments()
        // The fetch always starts at offset 0 and takes ARG_COUNT items, the same first count bet
        // lists that newInstance was given. A missing state makes this cast throw.
        betsListInteractor.load(this, args.getSerializable(ARG_STATE) as BetState, Bundle().apply {
            putInt("offset", 0)
            putInt("limit", args.getInt(ARG_COUNT))
        })
    }

    override fun onFetched(response: FetchedResponseMessage<BetsModel, BetState>) {
        // A response can arrive after the dialog is detached. Without this guard, Toast and
        // dismiss would run without a host.
        if (!isAdded) return
        if (response.stat != FetchStat.SUCCESS || response.model == null) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
            // dismissAllowingStateLoss still closes the dialog when the response arrives after the
            // state has been saved.
            dismissAllowingStateLoss()
            return
        }
        // The old position is taken before items is replaced, so the replacement ticket sits at
        // the same place. For example, if the third of three is sold and two remain, oldIndex 2 is
        // coerced to 1. On the first load oldIndex is -1 and becomes 0.
        val oldIndex = items.value.indexOfFirst { it.id == currentBetlistId }
        items.value = response.model!!.response.betlists
        // A sold or cancelled bet list leaves a list of pending ones, maybe the last of them.
        if (items.value.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // The pager keeps its page, so a ticket that left the list gives way to the one now there.
        if (items.value.none { it.id == currentBetlistId }) {
            currentBetlistId = items.value[oldIndex.coerceIn(0, items.value.lastIndex)].id
        }
        // At this point currentBetlistId is always in the list, so the lookup finds a ticket.
        loadOffers(items.value.firstOrNull { it.id == currentBetlistId })
    }

    /** The cancel and sale offers of a pending ticket; any other ticket shows none. */
    private fun loadOffers(item: BetsListModel?) {
        cancelInfo.value = CancelBetInfoModel()
        sellInfo.value = SellBetInfoModel()
        if (item?.state != BetState.PENDING) return
        // The id is captured so that a reply for a ticket the user has already swiped away from is
        // dropped. For example, a sale offer for id 7 arriving while id 9 is current changes
        // nothing.
        val id = item.id
        getCancelBetInfoInteractor.load({ msg ->
            if (msg.stat == FetchStat.SUCCESS && msg.model != null && id == currentBetlistId) cancelInfo.value = msg.model!!
        }, id)
        getSellBetInfoInteractor.load({ msg ->
            if (msg.stat == FetchStat.SUCCESS && msg.model != null && id == currentBetlistId) sellInfo.value = msg.model!!
        }, id)
    }

    @Composable
    private fun Tickets() {
        val list = items.value
        if (list.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        // The start index falls back to page 0 when the id is missing. rememberPagerState uses
        // initialPage only on first composition, while the page count lambda follows list.size.
        val start = list.indexOfFirst { it.id == currentBetlistId }.coerceAtLeast(0)
        val pagerState = rememberPagerState(initialPage = start) { list.size }
        // On first composition, and after onFetched has already set the id, the page's id matches,
        // so offers are not loaded twice. The effect reads items.value to get the latest list.
        LaunchedEffect(pagerState.currentPage) {
            val item = items.value.getOrNull(pagerState.currentPage) ?: return@LaunchedEffect
            if (item.id != currentBetlistId) {
                currentBetlistId = item.id
                loadOffers(item)
            }
        }
        // The page content is rebuilt only when the current page changes, because it captures that
        // page number.
        val page = remember(pagerState.currentPage) { pageContent(pagerState.currentPage) }
        val dotsState = rememberLazyListState()
        // These hold the index of the first or last visible dot only while the row can still
        // scroll that way, and null otherwise. derivedStateOf notifies readers only when that
        // result changes.
        val firstFaded = remember { derivedStateOf { dotsState.layoutInfo.visibleItemsInfo.firstOrNull()?.index?.takeIf { dotsState.canScrollBackward } } }
        val lastFaded = remember { derivedStateOf { dotsState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.takeIf { dotsState.canScrollForward } } }
        val dot = remember(pagerState.currentPage) { BetListReelDotContent(pagerState.currentPage, firstFaded, lastFaded) }
        Column(Modifier.fillMaxSize().padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { index -> page(this, index) }
            // The dot row appears only when there is more than one ticket.
            if (list.size > 1) {
                LazyRow(
                    state = dotsState,
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    items(list.size) { index -> dot(this, index) }
                }
            }
        }
    }

    /**
     * The same cancel, sale, items and share state objects are handed to every page, so updates
     * from onFetched and loadOffers reach the page on screen. Cancel and sell open their dialogs
     * with only the bet id.
     */
    private fun pageContent(currentPage: Int) = BetListPagerItemContent(
        currentPage = currentPage,
        isViewingOtherUserBets = false,
        shareCurrentTicket = ::shareCurrentTicket,
        onReportError = { bet -> ReportBetErrorDialogFragment.show(this, bet) },
        // The ad stand-in never has a video, so the ticket's video button stays unavailable.
        onClickAddReward = {},
        onExpiredVideoRewardClick = {},
        onMatchClick = ::openMatch,
        onCancelBetClick = { betId, _ -> CancelBetDialog(requireActivity(), betId).show() },
        onSellBetClick = { betId, _, _ -> SellBetDialog(requireActivity(), betId).show() },
        onSellUnavailableClick = {
            Toast.makeText(context, R.string.bet_sale_not_available_now, Toast.LENGTH_SHORT).show()
        },
        onDismiss = ::dismiss,
        ticketShareCoordsHolder = shareAnchor,
        items = items,
        oddTye = oddType,
        isRewardAddButtonEnabled = mutableStateOf(false),
        videoRewardAmount = mutableStateOf(0L),
        videoRewardUiState = mutableStateOf(null),
        cancelBetInfo = cancelInfo,
        sellBetInfo = sellInfo,
        forShareCapture = forShareCapture,
    )

    private fun openMatch(matchId: Int, state: MatchState?) {
        // A cancelled match only shows a toast. Any other match, including one with a null state,
        // navigates, and isLive is true only for LIVE. The dialog then closes so the match screen
        // shows.
        if (state == MatchState.CANCELED) {
            Toast.makeText(context, R.string.match_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS, Bundle().apply {
            putInt("matchId", matchId)
            putBoolean("isLive", state == MatchState.LIVE)
        }))
        dismiss()
    }

    private fun shareCurrentTicket() {
        // Nothing is shared when the current id is not in the list.
        val item = items.value.firstOrNull { it.id == currentBetlistId } ?: return
        val activity = requireActivity()
        // This is 12dp in pixels, truncated. At density 2.75 it is 33px, and the bottom margin
        // passed below is 66px.
        val margin = (12 * resources.displayMetrics.density).toInt()
        // The capture runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed. The install link callback is posted to the UI thread.
        lifecycleScope.launch {
            shareCurrentTicketCapture(
                ticketShareCoordsHolder = shareAnchor,
                activity = activity,
                sharePixelCopyWindow = { dialog?.window },
                shareExpandSidesPx = margin,
                shareExpandTopPx = margin,
                shareExpandBottomPxSingleLeg = margin,
                forShareCapture = forShareCapture,
                afterSharePosted = {},
                requestBetShareInstallLink = { betId, onLink ->
                    getBetShareInstallLinkInteractor.fetchBetInstallUrl(betId, { activity.runOnUiThread(it) }, onLink)
                },
                betIdToShare = item.id,
                isSingleLegTicket = item.placedBets.size <= 1,
                shareChooserState = shareChooserState,
                itemToShare = item,
                widthPx = view?.width ?: 0,
                oddTye = oddType,
                shareScope = lifecycleScope,
                shareExpandBottomPx = margin * 2,
            )
        }
    }

    companion object {
        const val TAG = "bet_detail"
        private const val ARG_STATE = "state"
        private const val ARG_BETLIST_ID = "betlistId"
        private const val ARG_COUNT = "count"

        /** The tickets of the first [count] bet lists of [state], opened on [betlistId]. */
        @JvmStatic
        fun newInstance(state: BetState, betlistId: Long, count: Int) = BetDetailDialog().apply {
            // The arguments survive recreation, so onCreate and load read them again after it.
            arguments = Bundle().apply {
                putSerializable(ARG_STATE, state)
                putLong(ARG_BETLIST_ID, betlistId)
                putInt(ARG_COUNT, count)
            }
        }
    }
}
