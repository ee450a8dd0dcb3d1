/*
 * Renders the body of one pager page on the user profile by looking up the tab at the page index
 * and composing the matching screen from the data and callbacks held in the constructor. An
 * instance is itself the page content function: the pager calls invoke with its scope, the page
 * number, the Composer and change flags. Each branch is wrapped in its own replace group, so a
 * page that switches between tabs swaps whole subtrees. Callbacks forward to whichever details
 * controller is non-null, and the About tab posts share requests to the default EventBus.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.bus.ShareMessage
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.user.NewUserAchievementsModel
import org.dorvarel.model.remote.entity.user.NewUserBetStatisticsModel
import org.dorvarel.model.remote.entity.user.NewUserFavouritesModel
import org.dorvarel.model.remote.entity.user.insights.UserInsightsModel
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.fav.FavouriteTypeK
import org.dorvarel.ui.fragment.bets.betlist.compose.BetsListScreen
import org.dorvarel.ui.fragment.user.ForeignUserDetailsController
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.UserDetailsTab
import org.greenrobot.eventbus.EventBus

// Content of one pager page of the user profile, chosen by the tab at that page.
internal class UserProfileTabPageContent(
    private val filteredTabs: List<UserDetailsTab>,
    private val userStats: NewUserBetStatisticsModel,
    private val userInsights: UserInsightsModel?,
    private val insightsLoadFailed: Boolean,
    private val userDetailsController: UserDetailsController?,
    private val foreignUserDetailsController: ForeignUserDetailsController?,
    private val userService: UserService,
    private val onTeamClick: (Long) -> Unit,
    private val isAnotherUser: Boolean,
    private val userAchievements: List<NewUserAchievementsModel>,
    private val newUserFavourites: NewUserFavouritesModel?,
    private val onGoToMatches: (FavouriteTypeK) -> Unit,
    private val rankingTabs: List<RankingTimeType>,
    private val selectedRankingTabIndex: Int,
    private val onRankingTabSelected: (Int) -> Unit,
    private val onUserCLick: (Int) -> Unit
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * Runs for each visible page on every composition; pagerScope is unused, so the output depends
     * only on page and the captured constructor values.
     */
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // This trace start and the traceEventEnd at the end both run only while a trace is being
        // recorded, so the pair stays balanced.
        if (isTraceInProgress()) {
            traceEventStart(
                -85021095,
                changed,
                -1,
                "org.dorvarel.ui.fragment.user.compose.UserProfileTabContent.<anonymous>.<anonymous> (UserProfileScreen.kt:369)"
            )
        }
        // A page index outside filteredTabs yields null and falls through to the empty box; for
        // example, with three tabs, page 3 gives null.
        val tab = filteredTabs.getOrNull(page)
        when {
            tab is UserDetailsTab.Stats -> {
                // Every branch opens a replace group and closes it before leaving, so the group
                // stack stays balanced whichever tab is chosen; dropping either call in one branch
                // would unbalance it.
                composer.startReplaceGroup(-100888415)
                // Retry and poll call both controllers, but only the non-null one acts, and if
                // both are null these callbacks do nothing. The odd type is read from userService
                // on each composition of this page.
                UserStatsContent(
                    userStats = userStats,
                    userInsights = userInsights,
                    insightsLoadFailed = insightsLoadFailed,
                    onInsightsRetry = {
                        userDetailsController?.reloadInsights()
                        foreignUserDetailsController?.reloadInsights()
                    },
                    onInsightsPoll = {
                        userDetailsController?.pollInsights()
                        foreignUserDetailsController?.pollInsights()
                    },
                    userDetailsController = userDetailsController,
                    oddType = userService.getOddType(),
                    onTeamClick = onTeamClick,
                    composer = composer,
                    changed = 0,
                    changed1 = 0
                )
                composer.endReplaceGroup()
            }

            // The Bets tab has content only for another user's profile with a foreign controller
            // present; on the own profile, or with a null foreign controller, a Bets tab falls
            // through to the empty box.
            tab is UserDetailsTab.Bets && isAnotherUser && foreignUserDetailsController != null -> {
                composer.startReplaceGroup(1168313498)
                // Held in a local so the lambdas below capture a non-null reference; foreignUserId
                // is read once here and reused by every bet callback.
                val controller = foreignUserDetailsController
                val betHistoryController = controller.betHistoryController
                val foreignUserId = controller.foreignUserId
                // List state, filter state, loading flags and paging flags all come from
                // betHistoryController. Filter, refresh and load-more each pass foreignUserId with
                // the controller's betsListInteractor, and refresh updates the bet statistics
                // before reloading the history.
                BetsListScreen(
                    betList = betHistoryController.betList,
                    onBetClick = {
                        controller.onBetClick(it)
                    },
                    onFilterSelected = { selectedState: BetState ->
                        betHistoryController.setFilterState(
                            selectedState,
                            foreignUserId,
                            controller.betsListInteractor
                        )
                    },
                    onRefresh = {
                        controller.refreshBetStatistics()
                        betHistoryController.reloadBetsHistory(
                            foreignUserId,
                            controller.betsListInteractor
                        )
                    },
                    selectedState = betHistoryController.betFilterState,
                    isLoading = betHistoryController.isLoadingBetsHistory,
                    onLoadMore = {
                        betHistoryController.loadBetsHistory(
                            foreignUserId,
                            controller.betsListInteractor
                        )
                    },
                    isLoadMore = betHistoryController.isLoadMoreHistoryBets,
                    hasMoreBets = betHistoryController.hasMoreHistoryBets,
                    userStatistics = controller.userBetStatistics,
                    isShowNameBelow = true,
                    composer = composer,
                    changed = 0,
                    changed1 = 48
                )
                composer.endReplaceGroup()
            }

            tab is UserDetailsTab.About -> {
                composer.startReplaceGroup(1170326297)
                // The referral code is formatted into the share text and passed to
                // UserAboutContent. A missing code is taken as an empty string.
                val referralCode = userService.getShortProfile().userModel.referralCode.orEmpty()
                // The share text is built once per composition with the referral code as its
                // format argument, then captured by all three share callbacks below.
                val shareText = stringResource(R.string.share_text, arrayOf(referralCode), composer, 6)
                // Each share callback posts a ShareMessage with the same text to the default
                // EventBus, differing only in Target: VK, FACEBOOK or OTHER. isShowNameBelow
                // follows isAnotherUser here, while the Bets branch always passes true.
                UserAboutContent(
                    referralCode = referralCode!!,
                    shareAssociationsIcon = {
                        EventBus.getDefault().post(
                            ShareMessage(ShareMessage.Target.VK).setMsg(
                                shareText
                            )
                        )
                    },
                    shareFacebookIcon = {
                        EventBus.getDefault().post(
                            ShareMessage(ShareMessage.Target.FACEBOOK).setMsg(
                                shareText
                            )
                        )
                    },
                    shareOther = {
                        EventBus.getDefault().post(
                            ShareMessage(ShareMessage.Target.OTHER).setMsg(
                                shareText
                            )
                        )
                    },
                    userAchievements = userAchievements,
                    favourites = newUserFavourites,
                    onFavouriteMatchesClick = onGoToMatches,
                    isShowNameBelow = isAnotherUser,
                    onTeamClick = onTeamClick,
                    composer = composer,
                    changed = 0,
                    changed1 = 0
                )
                composer.endReplaceGroup()
            }

            tab is UserDetailsTab.Ranking -> {
                composer.startReplaceGroup(-100741696)
                // Tabs, selected index and both callbacks pass straight through; the selection is
                // held by the caller, so a tab change shows only once the caller supplies a new
                // selectedRankingTabIndex.
                UserRankingContent(
                    rankingTabs = rankingTabs,
                    selectedTabIndex = selectedRankingTabIndex,
                    onTabSelected = onRankingTabSelected,
                    onUserCLick = onUserCLick,
                    composer = composer,
                    changed = 0
                )
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(-100733153)
                // An empty Box fills the page, so an unmatched tab still occupies the full pager
                // page.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
