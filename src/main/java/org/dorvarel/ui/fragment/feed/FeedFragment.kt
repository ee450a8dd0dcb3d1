/*
 * Hosts the Feed tab as one Compose tree that reads the state of two view models and forwards
 * every UI callback either to a view model method or to an EventBus navigation message.
 * Dependencies are field-injected in onCreate, and both view models are created lazily from those
 * dependencies, so injection must come before the view is built. While the view is at least
 * STARTED, the fragment collects one-shot messages from both view models and shows snackbars or
 * refreshes the user's progress. It registers itself as the activity's back-press listener only
 * between onResume and onPause.
 */
package org.dorvarel.ui.fragment.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.domain.feed.FeedMatch
import org.dorvarel.domain.feed.FeedMatchStatus
import org.dorvarel.domain.feed.FeedRepository
import org.dorvarel.domain.feed.PredictionRepository
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.BackPressedController
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.feed.compose.FeedCardActions
import org.dorvarel.ui.fragment.feed.compose.FeedScreen
import org.dorvarel.ui.fragment.feed.compose.FeedScreenActions
import org.dorvarel.ui.fragment.feed.compose.PredictionsTabActions
import org.dorvarel.ui.fragment.feed.compose.LocalFeedOddType
import org.dorvarel.ui.fragment.feed.compose.messageRes
import org.dorvarel.utils.SnackbarHelper
import org.greenrobot.eventbus.EventBus

/**
 * The Feed tab, rendered as a single Compose content tree backed by [FeedViewModel]
 * and [MyPredictionsViewModel].
 */
class FeedFragment : BaseFragment(), BackPressedController.BackPressedListener {

    /**
     * These lateinit fields are filled by inject in onCreate, so reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var feedRepository: FeedRepository
    @Inject lateinit var predictionRepository: PredictionRepository
    @Inject lateinit var userService: UserService

    /**
     * Matches the argument against enum names exactly, so "PREDICTIONS" becomes FOR_YOU, while a
     * missing argument or a non-matching name such as "for_you" also falls back to FOR_YOU.
     */
    private val initialTab: FeedTab
        get() = (arguments?.getString(ARG_TAB))
            ?.let { name -> FeedTab.entries.firstOrNull { it.name == name } }
            ?.let { if (it == FeedTab.PREDICTIONS) FeedTab.FOR_YOU else it }
            ?: FeedTab.FOR_YOU

    /**
     * ViewModelProvider uses the factory only when no FeedViewModel is stored for this fragment
     * yet, so initialTab is read only at first creation.
     */
    private val feedViewModel: FeedViewModel by lazy {
        ViewModelProvider(
            this,
            FeedViewModel.Factory(feedRepository, predictionRepository, initialTab),
        )[FeedViewModel::class.java]
    }

    /**
     * Lazy like feedViewModel, and scoped to the same fragment owner.
     */
    private val predictionsViewModel: MyPredictionsViewModel by lazy {
        ViewModelProvider(
            this,
            MyPredictionsViewModel.Factory(predictionRepository),
        )[MyPredictionsViewModel::class.java]
    }

    /**
     * Injection runs before onCreateView, where the lazy view models first read the injected
     * repositories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed with the view
        // rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Built once per view, outside setContent, so recompositions reuse the same callback
        // object; building it also creates both lazy view models.
        val actions = screenActions()
        setContent {
            val feedState by feedViewModel.uiState.collectAsState()
            val predictionsState by predictionsViewModel.uiState.collectAsState()
            // A null odd type from userService falls back to DECIMAL, and the value is re-read on
            // each recomposition of this block.
            CompositionLocalProvider(LocalFeedOddType provides (userService.getOddType() ?: OddType.DECIMAL)) {
                FeedScreen(feedState, predictionsState, userService.getDorvarelUserIdOrZero(), actions)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenuBars(getString(R.string.feed_title), TabMenuItem.NONE)
        // Messages from both view models are handled while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both message flows are merged into one collector, which is cancelled below
                // STARTED and restarted on returning to STARTED.
                merge(feedViewModel.messages, predictionsViewModel.messages).collect { onMessage(it) }
            }
        }
    }

    /**
     * The listener is registered only while resumed, and onPause removes it.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BackPressedController)?.setOnBackPressedListener(this)
    }

    override fun onPause() {
        (activity as? BackPressedController)?.removeListener()
        super.onPause()
    }

    /** Back closes an open channel before leaving the screen. */
    override fun onBackPressed(): Boolean =
        if (feedViewModel.uiState.value.openChannel != null) {
            // Returns false after closing the channel, and true when no channel was open.
            feedViewModel.closeChannel()
            false
        } else {
            true
        }

    /** Selects [tab]; the predictions tab is redirected to For You. */
    fun showTab(tab: FeedTab) {
        // Uses the same PREDICTIONS-to-FOR_YOU mapping as initialTab.
        val target = if (tab == FeedTab.PREDICTIONS) FeedTab.FOR_YOU else tab
        feedViewModel.selectTab(target)
        if (target == FeedTab.PREDICTIONS) predictionsViewModel.refresh()
    }

    private fun onMessage(message: FeedMessage) {
        when (message) {
            is FeedMessage.Failure -> SnackbarHelper.showShort(requireContext(), message.error.messageRes())
            FeedMessage.ReportSent -> SnackbarHelper.showShort(requireContext(), R.string.feed_report_sent)
            // A balance change drops the cached PROGRESS part of the profile and syncs it anew.
            FeedMessage.BalanceChanged -> {
                userService.invalidate(UserService.InfoKind.PROGRESS)
                userService.syncProfile(UserService.InfoKind.PROGRESS)
            }
        }
    }

    /**
     * Method references here are bound to the view model instances that exist when the actions are
     * built.
     */
    private fun screenActions() = FeedScreenActions(
        card = FeedCardActions(
            onLike = feedViewModel::toggleLike,
            onUnlock = feedViewModel::requestUnlock,
            onReport = feedViewModel::requestReport,
            onOpenUser = ::openUser,
            onOpenMatch = ::openMatch,
            onOpenChannel = feedViewModel::openChannel,
        ),
        onTabSelected = ::showTab,
        onLangOnlyChanged = feedViewModel::setLangOnly,
        onRefresh = feedViewModel::refresh,
        onLoadMore = feedViewModel::loadMore,
        onConfirmUnlock = feedViewModel::confirmUnlock,
        onDismissUnlock = feedViewModel::dismissUnlock,
        onConfirmReport = feedViewModel::confirmReport,
        onDismissReport = feedViewModel::dismissReport,
        onToggleSubscription = feedViewModel::toggleSubscription,
        onToggleAlerts = feedViewModel::toggleAlerts,
        onCloseChannel = feedViewModel::closeChannel,
        predictions = PredictionsTabActions(
            onRefresh = predictionsViewModel::refresh,
            onLoadMore = predictionsViewModel::loadMore,
            onSalesEnabledChanged = predictionsViewModel::setSalesEnabled,
            onPriceSelected = predictionsViewModel::setPrice,
            onClaim = predictionsViewModel::claim,
            onFindMatch = {
                EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCHES, null))
            },
            onOpenMatch = ::openMatch,
        ),
    )

    /**
     * Passes the user id to the navigation bundle under "id" as an Int.
     */
    private fun openUser(userId: Long) {
        EventBus.getDefault().post(
            NavigateMessage(
                NavigateMessage.Target.USER_DETAILS,
                bundleOf("id" to userId.toInt()),
            ),
        )
    }

    /** Opens match details; `isLive` is set when the match is live. */
    private fun openMatch(match: FeedMatch) {
        // Passes the match id as Int under "matchId" and sets "isLive" to true only when the
        // status is LIVE.
        EventBus.getDefault().post(
            NavigateMessage(
                NavigateMessage.Target.MATCH_DETAILS,
                bundleOf(
                    "matchId" to match.id.toInt(),
                    "isLive" to (match.status == FeedMatchStatus.LIVE),
                ),
            ),
        )
    }

    companion object {
        private const val ARG_TAB = "tab"

        @JvmStatic
        fun newInstance(tab: String) = FeedFragment().apply {
            // Stores the raw tab string, and initialTab resolves it to a FeedTab later.
            arguments = bundleOf(ARG_TAB to tab)
        }
    }
}
