/*
 * Drives the home screen through a compose HomeScreen whose state comes from one MutableStateFlow,
 * which the load methods fill section by section and which is merged with the daily quest
 * controller's own state. load runs on view creation and on pull to refresh, and each network
 * callback stops early once the fragment is detached. Cards built by toMatchUi record their listed
 * match by id, which onBetClick needs to build a slip entry. updateSelectedBets turns the slip
 * back into the set of highlighted bet ids after every match load, click and resume.
 */
package org.dorvarel.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.domain.feed.FeedRepository
import org.dorvarel.domain.feed.FeedResult
import org.dorvarel.domain.quest.DailyQuestDestination
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.home.HomeHotMatchesInteractor
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel
import org.dorvarel.services.betlist.BetListAppender
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.dailybonus.controller.DailyBonusController
import org.dorvarel.ui.fragment.home.compose.HomeLiveMatchesUiState
import org.dorvarel.ui.fragment.home.compose.HomeMatchOddUi
import org.dorvarel.ui.fragment.home.compose.HomeMatchUi
import org.dorvarel.ui.fragment.home.compose.HomeMoreMatchesUiState
import org.dorvarel.ui.fragment.home.compose.HomeScreen
import org.dorvarel.ui.fragment.home.compose.HomeStatsNavigation
import org.dorvarel.ui.fragment.home.compose.HomeStatsUiState
import org.dorvarel.ui.fragment.home.compose.HomeUiState
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestController
import org.dorvarel.ui.fragment.home.controller.HomeFeedPeekMapper
import org.dorvarel.ui.fragment.home.controller.HomeFeedPeekUiState
import org.dorvarel.ui.fragment.home.controller.HomeVideoBonusController
import org.dorvarel.utils.BetHelper
import org.dorvarel.utils.DateHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The home screen: the compose HomeScreen fed with the user's stats (UserService), today's
 * quests (HomeDailyQuestController), the live and upcoming matches with their 1 / X / 2 odds
 * (HomeHotMatchesInteractor) and the feed peek (FeedRepository). Tapping an odd puts the bet on
 * the slip (BetListAppender) or takes it off when it is there already.
 */
class HomeFragment : BaseFragment() {

    @Inject
    lateinit var dailyBonusController: DailyBonusController

    @Inject
    lateinit var homeVideoBonusController: HomeVideoBonusController

    @Inject
    lateinit var homeDailyQuestController: HomeDailyQuestController

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var hotMatchesInteractor: HomeHotMatchesInteractor

    @Inject
    lateinit var betListAppender: BetListAppender

    @Inject
    lateinit var feedRepository: FeedRepository

    /**
     * Stats, matches and feed peek are written into copies of this one state, each loader touching
     * only its own fields, so they can finish in any order.
     */
    private val uiState = MutableStateFlow(HomeUiState())

    /** The listed matches of the cards by match id: the bet slip entry is built from them. */
    private val listedMatches = mutableMapOf<Long, ListedMatchModel>()

    /**
     * Compose state, so the refresh indicator recomposes; refresh sets it and only the matches
     * callback clears it, whatever the result.
     */
    private var isRefreshing by mutableStateOf(false)
    /**
     * Ids of the shown odds that are on the slip; isBetSelected reads it when the odd buttons
     * draw.
     */
    private var selectedBetIds by mutableStateOf(emptySet<Long>())

    /**
     * Injection runs here, before onCreateView and onViewCreated read any of the lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so a
            // recreated view gets a fresh composition while the fragment lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The two flows are collected separately, and the quest state always replaces
                // dailyQuests in the copy passed to the screen.
                val state by uiState.collectAsState()
                val quests by homeDailyQuestController.uiState.collectAsState()
                HomeScreen(
                    uiState = state.copy(dailyQuests = quests),
                    isRefreshing = isRefreshing,
                    onRefresh = ::refresh,
                    onClaimDailyQuest = { questId -> homeDailyQuestController.claim(questId, userService) },
                    onDailyQuestTaskClick = ::onDailyQuestTaskClick,
                    onSpecialOfferClick = {
                        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SHOP, null))
                    },
                    onVideoRewardClick = { homeVideoBonusController.onVideoRewardClick(requireActivity()) },
                    oddType = userService.oddType,
                    isBetSelected = { betId -> betId in selectedBetIds },
                    isBetValidating = { false },
                    isBetLocked = { false },
                    onBetClick = ::onBetClick,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed; load starts after they are launched.
        viewLifecycleOwner.lifecycleScope.launch { DailyBonusObserver(this@HomeFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { VideoBonusEventsObserver(this@HomeFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch {
            homeDailyQuestController.events.collect(DailyQuestEventCollector(this@HomeFragment))
        }
        load()
    }

    override fun onResume() {
        super.onResume()
        // The slip can change on other screens, so the highlights are recomputed each time the
        // fragment resumes.
        updateSelectedBets()
    }

    /**
     * Passes no force flag, unlike the daily bonus quest task below.
     */
    fun tryScheduleAutoDailyBonusPresentation() {
        dailyBonusController.schedulePresentation(this)
    }

    fun showHomeVideoCollectDialog(amount: Long) {
        homeVideoBonusController.showCollectDialog(this, amount)
    }

    /**
     * Invalidates the matches interactor and the user service, then reruns the same load as the
     * first display; the spinner stays on until the matches callback.
     */
    private fun refresh() {
        isRefreshing = true
        hotMatchesInteractor.invalidate()
        userService.invalidate()
        load()
    }

    private fun load() {
        homeDailyQuestController.refresh()
        loadStats()
        loadMatches()
        loadFeedPeek()
    }

    /**
     * Asks for the general, rank, stats and progress kinds of profile info and maps them to the
     * stats tile.
     */
    private fun loadStats() {
        userService.getProfile({ profile, _, stat ->
            if (!isAdded) return@getProfile
            val user = profile.userModel
            // On failure the tile is hidden only while it is still Loading, so a failed refresh
            // keeps the stats shown before.
            if (stat != FetchStat.SUCCESS || user == null) {
                if (uiState.value.stats is HomeStatsUiState.Loading) {
                    uiState.update { it.copy(stats = HomeStatsUiState.Hidden) }
                }
                return@getProfile
            }
            // Stored for HomeStatsNavigation, which opens the own profile with this id; a missing
            // id becomes 0.
            HomeStatsNavigation.ownUserId = user.id ?: 0
            val betStats = profile.userBetStatsModel
            // Win rate is an integer percentage of settled bets. Won 7 and lost 3 gives 700 / 10 =
            // 70, and won 2 and lost 1 gives 200 / 3 = 66. With no settled bets it is 0, avoiding
            // a division by zero.
            val settled = (betStats?.won ?: 0) + (betStats?.lost ?: 0)
            uiState.update {
                it.copy(
                    stats = HomeStatsUiState.Visible(
                        name = user.name.orEmpty(),
                        photoUrl = user.photoUrl,
                        balance = profile.userProgressModel?.moneyBalance ?: 0L,
                        winRate = if (settled > 0) (betStats?.won ?: 0) * 100 / settled else 0,
                        globalRank = profile.userRankInfoModel?.rank,
                        highscore = betStats?.highscore ?: 0L,
                    )
                )
            }
        }, UserService.InfoKind.GENERAL, UserService.InfoKind.RANKS, UserService.InfoKind.STATS,
            UserService.InfoKind.PROGRESS)
    }

    private fun loadMatches() {
        hotMatchesInteractor.load({ message ->
            if (!isAdded) return@load
            // Cleared before the result is checked, so a failed reload also ends the refresh.
            isRefreshing = false
            val model = message.model?.response
            if (message.stat != FetchStat.SUCCESS || model == null) {
                uiState.update {
                    it.copy(liveMatches = HomeLiveMatchesUiState.Hidden, moreMatches = HomeMoreMatchesUiState.Hidden)
                }
                return@load
            }
            // toMatchUi drops matches with no match or no id, and a list left empty hides its
            // section instead of showing an empty one.
            val live = model.liveMatches.orEmpty().mapNotNull(::toMatchUi)
            val more = model.moreMatches.orEmpty().mapNotNull(::toMatchUi)
            uiState.update {
                it.copy(
                    liveMatches = if (live.isEmpty()) HomeLiveMatchesUiState.Hidden else HomeLiveMatchesUiState.Visible(live),
                    moreMatches = if (more.isEmpty()) HomeMoreMatchesUiState.Hidden else HomeMoreMatchesUiState.Visible(more),
                )
            }
            // Runs after mapping because toMatchUi has just stored the listed matches whose bets
            // are checked against the slip.
            updateSelectedBets()
        }, null)
    }

    private fun loadFeedPeek() {
        // Runs in the view lifecycle scope, so the request is cancelled with the view; any
        // non-Success result or an empty mapped list gives Empty.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = feedRepository.feed(null, false)
            val feedPeek = if (result is FeedResult.Success) {
                val entries = HomeFeedPeekMapper.entries(result.value.items)
                if (entries.isEmpty()) HomeFeedPeekUiState.Empty else HomeFeedPeekUiState.Visible(entries)
            } else {
                HomeFeedPeekUiState.Empty
            }
            uiState.update { it.copy(feedPeek = feedPeek) }
        }
    }

    /**
     * Returns null when the match or its id is missing; otherwise it records the listed match for
     * onBetClick and updateSelectedBets before building the card.
     */
    private fun toMatchUi(listed: ListedMatchModel): HomeMatchUi? {
        val match = listed.match ?: return null
        val matchId = match.id?.toLong() ?: return null
        listedMatches[matchId] = listed
        // Only the first group of the first bet section supplies odds, which are the same bets
        // that updateSelectedBets scans.
        val bets = listed.betSections?.firstOrNull()?.groups?.firstOrNull()?.bets.orEmpty()
        // Picks the last bet of the wanted type, so a later duplicate wins. A type absent from the
        // group leaves that odd null; for example, bets typed WIN_1 and WIN_2 only give no draw
        // odd.
        fun odd(type: BetHelper.BetType): HomeMatchOddUi? =
            bets.lastOrNull { it.betTypeId != null && BetHelper.getTypeById(it.betTypeId) == type }?.let { toOddUi(matchId, it) }
        return HomeMatchUi(
            matchId = matchId,
            isLive = match.state == MatchState.LIVE,
            leagueName = match.league?.name.orEmpty(),
            homeName = match.homeTeam?.name.orEmpty(),
            homePhotoUrl = match.homeTeam?.photoUrl,
            awayName = match.awayTeam?.name.orEmpty(),
            awayPhotoUrl = match.awayTeam?.photoUrl,
            scoreHome = match.scoreHome?.toInt(),
            scoreAway = match.scoreAway?.toInt(),
            startTime = DateHelper.getTime(match.date),
            homeOdd = odd(BetHelper.BetType.WIN_1),
            drawOdd = odd(BetHelper.BetType.DRAW),
            awayOdd = odd(BetHelper.BetType.WIN_2),
        )
    }

    /**
     * Missing ids and coefficient fall back to 0, and a missing name gives an empty label.
     */
    private fun toOddUi(matchId: Long, bet: MatchDetailsBetDataModel) = HomeMatchOddUi(
        matchId = matchId,
        betId = bet.grabbedBetId ?: 0L,
        betTypeId = bet.betTypeId ?: 0,
        label = bet.betName.orEmpty(),
        coefficient = bet.grabbedCoeficient ?: 0.0,
        isAvailable = bet.isAvailable,
    )


    /** Takes the odd off the slip when it is there, else puts it on (replacing the match's other bet). */
    private fun onBetClick(matchId: Long, odd: HomeMatchOddUi) {
        // Clicks on a match not recorded by toMatchUi are ignored, since the slip entry is built
        // from its listed model.
        val listed = listedMatches[matchId] ?: return
        if (betListAppender.isSelectedBetAlready(odd.betId)) {
            betListAppender.removeBet(odd.betId)
        } else {
            betListAppender.addBetToList(BetModel(BetHelper.getTypeById(odd.betTypeId), listed))
        }
        // After the slip changes, the display is updated and the highlight set is rebuilt so the
        // tapped odd shows its new state.
        betListAppender.updateDisplay()
        updateSelectedBets()
    }

    /**
     * Collects the ids of the shown bets of every recorded match and keeps those the slip already
     * holds; bets without an id are skipped.
     */
    private fun updateSelectedBets() {
        selectedBetIds = listedMatches.values
            .flatMap { it.betSections?.firstOrNull()?.groups?.firstOrNull()?.bets.orEmpty() }
            .mapNotNull { it.grabbedBetId }
            .filter { betListAppender.isSelectedBetAlready(it) }
            .toSet()
    }

    /**
     * Navigate posts its target to the event bus. The video and daily bonus destinations go to
     * their controllers, the bonus with force set, and None does nothing.
     */
    private fun onDailyQuestTaskClick(task: DailyQuestTask) {
        when (val destination = task.destination) {
            is DailyQuestDestination.Navigate ->
                EventBus.getDefault().post(NavigateMessage(destination.target, null))
            DailyQuestDestination.TriggerVideoReward -> homeVideoBonusController.onVideoRewardClick(requireActivity())
            DailyQuestDestination.ShowDailyBonus -> dailyBonusController.schedulePresentation(this, force = true)
            DailyQuestDestination.None -> Unit
        }
    }
}
