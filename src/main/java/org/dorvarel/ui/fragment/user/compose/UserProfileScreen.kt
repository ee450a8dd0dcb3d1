/*
 * Renders a user's profile as a loading spinner, an error with a retry button, or the full profile
 * content, chosen from the loading, error and model inputs. The content stacks a header, a row of
 * base tabs and a four-page horizontal pager; page 3 holds the messages view and every other page
 * renders the same inner tab pager of stats, bets, about and ranking sections. Each pager is kept
 * in step with an index owned by the caller through a pair of effects: one moves the pager when
 * the index changes, the other reports swipes back through controllers or callbacks. The header is
 * dropped while a conversation is open on the messages page, and that flag lives only inside this
 * composable.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.user.NewUserAchievementsModel
import org.dorvarel.model.remote.entity.user.NewUserBetStatisticsModel
import org.dorvarel.model.remote.entity.user.NewUserFavouritesModel
import org.dorvarel.model.remote.entity.user.NewUserInfoModel
import org.dorvarel.model.remote.entity.user.NewUserRanksModel
import org.dorvarel.model.remote.entity.user.insights.UserInsightsModel
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.common.compose.rememberPagerStateWithoutSavedState
import org.dorvarel.ui.dialogs.fav.FavouriteTypeK
import org.dorvarel.ui.fragment.bets.BetsController
import org.dorvarel.ui.fragment.matches.details.compose.butons.base.BaseButtonMatchUIItem
import org.dorvarel.ui.fragment.user.ForeignUserDetailsController
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.UserDetailsTab
import org.dorvarel.ui.fragment.user.compose.messages.UserMessagesCallbacks
import org.dorvarel.ui.fragment.user.compose.messages.UserMessagesContent
import org.dorvarel.ui.fragment.user.compose.messages.UserMessagesState
import org.dorvarel.ui.views.ComposeUtils
import kotlin.math.abs

/**
 * Picks one of three states in order: isLoading wins over everything, then the error view, then
 * the content. The error view needs all three of a null userInfoModel, hasError and a non-null
 * onRetry; if any is missing the content is drawn instead, so it must cope with a null
 * userInfoModel.
 */
@Composable
fun UserProfileScreen(
    userInfoModel: NewUserInfoModel?,
    betStatisticsModel: NewUserBetStatisticsModel?,
    insightsModel: UserInsightsModel? = null,
    insightsLoading: Boolean = false,
    userRanksData: NewUserRanksModel?,
    userAchievements: List<NewUserAchievementsModel>,
    favouritesList: NewUserFavouritesModel?,
    isLoading: Boolean,
    hasError: Boolean = false,
    onRetry: (() -> Unit)? = null,
    tabs: List<UserDetailsTab>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    baseTabs: List<BaseButtonMatchUIItem>,
    selectedIndexBase: Int,
    betListController: BetsController,
    onBetClick: (BetsListModel) -> Unit,
    userService: UserService,
    onGoToMatches: (FavouriteTypeK) -> Unit,
    rankingTabs: List<RankingTimeType>,
    selectedRankingTabIndex: Int,
    onRankingTabSelected: (Int) -> Unit,
    onUserCLick: (Int) -> Unit,
    userDetailsController: UserDetailsController? = null,
    foreignUserDetailsController: ForeignUserDetailsController? = null,
    isForeignUser: Boolean = false,
    conversationsState: UserMessagesState = UserMessagesState(),
    messagesCallbacks: UserMessagesCallbacks = UserMessagesCallbacks(),
    onReplyToMessage: ((Long) -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        if (isLoading) {
            // Small fixed-size spinner centred in the full-size box while data loads.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                color = ComposeUtils.AppColorPalette.Gold.color
            )
        } else if (userInfoModel == null && hasError && onRetry != null) {
            // Profile failed to load: show the error with a retry button
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.error_loading_user_profile),
                    color = ComposeUtils.AppColorPalette.Black.color
                )
                Spacer(modifier = Modifier.size(16.dp))
                // onRetry is smart-cast to non-null here because the branch condition already
                // checked it.
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ComposeUtils.AppColorPalette.Gold.color
                    )
                ) {
                    Text(text = stringResource(R.string.retry))
                }
            }
        } else {
            // Also reached when userInfoModel is null but no retry is possible, so the header and
            // tabs render with whatever partial data is present.
            UserProfileContent(
                userInfoModel = userInfoModel,
                betStatisticsModel = betStatisticsModel,
                insightsModel = insightsModel,
                insightsLoading = insightsLoading,
                userRanksData = userRanksData,
                userAchievements = userAchievements,
                favouritesList = favouritesList,
                tabs = tabs,
                selectedIndex = selectedTabIndex,
                onTabSelected = onTabSelected,
                baseTabs = baseTabs,
                selectedIndexBase = selectedIndexBase,
                betListController = betListController,
                onBetClick = { onBetClick(it) },
                userService = userService,
                onGoToMatches = onGoToMatches,
                rankingTabs = rankingTabs,
                selectedRankingTabIndex = selectedRankingTabIndex,
                onRankingTabSelected = onRankingTabSelected,
                onUserCLick = onUserCLick,
                userDetailsController = userDetailsController,
                foreignUserDetailsController = foreignUserDetailsController,
                isForeignUser = isForeignUser,
                userMessagesState = conversationsState,
                userMessagesCallbacks = messagesCallbacks,
                onReplyToMessage = onReplyToMessage
            )
        }
    }
}

/**
 * Holds the only local UI state, whether a conversation is open, and owns the base pager. It
 * translates between the controller-held selectedIndexBase and the pager's currentPage in both
 * directions.
 */
@Composable
private fun UserProfileContent(
    userInfoModel: NewUserInfoModel?,
    betStatisticsModel: NewUserBetStatisticsModel?,
    insightsModel: UserInsightsModel? = null,
    insightsLoading: Boolean = false,
    userRanksData: NewUserRanksModel?,
    userAchievements: List<NewUserAchievementsModel>,
    favouritesList: NewUserFavouritesModel?,
    tabs: List<UserDetailsTab>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    baseTabs: List<BaseButtonMatchUIItem>,
    selectedIndexBase: Int,
    betListController: BetsController,
    onBetClick: (BetsListModel) -> Unit,
    userService: UserService,
    onGoToMatches: (FavouriteTypeK) -> Unit,
    rankingTabs: List<RankingTimeType>,
    selectedRankingTabIndex: Int,
    onRankingTabSelected: (Int) -> Unit,
    onUserCLick: (Int) -> Unit,
    userDetailsController: UserDetailsController? = null,
    foreignUserDetailsController: ForeignUserDetailsController? = null,
    isForeignUser: Boolean = false,
    userMessagesState: UserMessagesState = UserMessagesState(),
    userMessagesCallbacks: UserMessagesCallbacks = UserMessagesCallbacks(),
    onReplyToMessage: ((Long) -> Unit)? = null
) {
    // Set only by UserMessagesContent through onConversationOpenChanged; being plain remember, it
    // resets to false if this composable leaves the composition.
    var isConversationOpen by remember { mutableStateOf(false) }
    // The page count and the messages index must agree: messagesPageIndex has to stay below
    // basePageCount or the messages page can never be shown.
    val basePageCount = 4
    val messagesPageIndex = 3
    // The header is hidden on the messages page while a conversation is open
    val hideHeader = selectedIndexBase == messagesPageIndex && isConversationOpen

    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (!hideHeader) {
                UserHeader(
                    Modifier,
                    userInfoModel,
                    userRanksData,
                    betStatisticsModel,
                    insightsModel
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
            // The base tab row stays visible even when the header is hidden, so the user can still
            // leave the messages page.
            UserDetailTabsUi(baseTabs)
        }
        Spacer(modifier = Modifier.height(4.dp))

        // The initial page is clamped into 0..3, so a selectedIndexBase of 7 starts on page 3 and
        // -1 starts on page 0.
        val basePagerState = rememberPagerStateWithoutSavedState(
            selectedIndexBase.coerceIn(0, basePageCount - 1)
        ) { basePageCount }

        // Keep the pager in sync with the selected base tab
        LaunchedEffect(selectedIndexBase) {
            // Same clamp as the initial page, so an out-of-range index never reaches the pager's
            // scroll calls.
            val target = selectedIndexBase.coerceIn(0, basePageCount - 1)
            if (basePagerState.currentPage != target) {
                // Far moves jump without animation; for example going from page 0 to 3 (distance
                // 3) calls scrollToPage, while 2 to 3 animates. With a jump, currentPage lands
                // directly on the target, so the swipe-reporting effect below sees it equal to
                // selectedIndexBase and reports nothing.
                if (abs(basePagerState.currentPage - target) > 1) {
                    basePagerState.scrollToPage(target)
                } else {
                    basePagerState.animateScrollToPage(target)
                }
            }
            // Runs after the scroll call returns and fires each time the key becomes 3, including
            // on first composition when the screen opens on the messages page.
            if (selectedIndexBase == messagesPageIndex) {
                userMessagesCallbacks.onMessagesTabVisible()
            }
        }

        // Report swipes back to the controllers
        LaunchedEffect(basePagerState.currentPage) {
            // The comparison stops a pager move that came from selectedIndexBase from being echoed
            // back to the controllers. Both controllers are called when both are present; the
            // unset one is skipped by the safe call.
            if (basePagerState.currentPage != selectedIndexBase) {
                userDetailsController?.selectBaseTab(basePagerState.currentPage)
                foreignUserDetailsController?.selectBaseTab(basePagerState.currentPage)
            }
        }

        // weight(1f) gives the pager all height left below the header and tab row.
        HorizontalPager(
            state = basePagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            when (page) {
                // Pages 0, 1 and 2 all fall into the else branch and show identical profile tab
                // content; only page 3 differs.
                messagesPageIndex -> UserMessagesContent(
                    state = userMessagesState,
                    callbacks = userMessagesCallbacks,
                    onConversationOpenChanged = { isConversationOpen = it }
                )
                else -> UserProfileTabContent(
                    tabs = tabs,
                    selectedIndex = selectedIndex,
                    onTabSelected = onTabSelected,
                    betStatisticsModel = betStatisticsModel,
                    insightsModel = insightsModel,
                    insightsLoading = insightsLoading,
                    userAchievements = userAchievements,
                    favouritesList = favouritesList,
                    betListController = betListController,
                    onBetClick = onBetClick,
                    userService = userService,
                    onGoToMatches = onGoToMatches,
                    rankingTabs = rankingTabs,
                    selectedRankingTabIndex = selectedRankingTabIndex,
                    onRankingTabSelected = onRankingTabSelected,
                    onUserCLick = onUserCLick,
                    isForeignUser = isForeignUser,
                    userDetailsController = userDetailsController,
                    foreignUserDetailsController = foreignUserDetailsController,
                    onReplyToMessage = onReplyToMessage
                )
            }
        }
    }
}

/**
 * Filters the tab list by user kind, then mirrors the base pager's pattern: a pager over the
 * filtered tabs, an effect that follows selectedIndex, and an effect that reports swipes through
 * onTabSelected. selectedIndex is a position in the filtered list, not in tabs.
 */
@Composable
private fun UserProfileTabContent(
    tabs: List<UserDetailsTab>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    betStatisticsModel: NewUserBetStatisticsModel?,
    insightsModel: UserInsightsModel? = null,
    insightsLoading: Boolean = false,
    userAchievements: List<NewUserAchievementsModel>,
    favouritesList: NewUserFavouritesModel?,
    betListController: BetsController,
    onBetClick: (BetsListModel) -> Unit,
    userService: UserService,
    onGoToMatches: (FavouriteTypeK) -> Unit,
    rankingTabs: List<RankingTimeType>,
    selectedRankingTabIndex: Int,
    onRankingTabSelected: (Int) -> Unit,
    onUserCLick: (Int) -> Unit,
    isForeignUser: Boolean = false,
    userDetailsController: UserDetailsController? = null,
    foreignUserDetailsController: ForeignUserDetailsController? = null,
    onReplyToMessage: ((Long) -> Unit)? = null
) {
    // For another user's profile, Activity is removed and the rest are ordered Stats, Bets, About,
    // Ranking, with any other kinds last; sortedBy is stable, so tabs with equal rank keep their
    // given order.
    val filteredTabs = if (isForeignUser) {
        tabs.filter { it !is UserDetailsTab.Activity }
            .sortedBy { tab ->
                when (tab) {
                    is UserDetailsTab.Stats -> 0
                    is UserDetailsTab.Bets -> 1
                    is UserDetailsTab.About -> 2
                    is UserDetailsTab.Ranking -> 3
                    else -> 4
                }
            }
    } else {
        // For the own profile both Activity and Bets are removed and the remaining tabs keep the
        // order they arrived in.
        tabs.filter { it !is UserDetailsTab.Activity && it !is UserDetailsTab.Bets }
    }

    // The page count lambda reads filteredTabs, so the pager picks up a changed list size.
    val userPagerState = rememberPagerStateWithoutSavedState(selectedIndex) { filteredTabs.size }

    // Keep the pager in sync with the selected tab
    LaunchedEffect(selectedIndex, filteredTabs.size) {
        val size = filteredTabs.size
        // An empty list has no valid page, and coerceIn(0, -1) would throw, so nothing is done.
        if (size == 0) return@LaunchedEffect
        // For example, selectedIndex 5 with three tabs targets page 2.
        val target = selectedIndex.coerceIn(0, size - 1)
        if (userPagerState.currentPage != target) {
            if (abs(userPagerState.currentPage - target) > 1) {
                userPagerState.scrollToPage(target)
            } else {
                userPagerState.animateScrollToPage(target)
            }
        }
    }

    // Report swipes back as tab selection
    LaunchedEffect(userPagerState.currentPage) {
        // Skipping equal values keeps a pager move caused by selectedIndex from calling
        // onTabSelected a second time.
        if (userPagerState.currentPage != selectedIndex) {
            onTabSelected(userPagerState.currentPage)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Titles follow filteredTabs, so title positions match page positions and the same
        // selectedIndex drives both.
        val titles = filteredTabs.map { stringResource(it.titleRes) }
        // A tap on a tab goes straight to onTabSelected; the pager only moves once the caller
        // passes back a new selectedIndex and the sync effect runs.
        UserTabs(
            titles,
            selectedIndex,
            onTabSelected,
            Modifier.padding(top = 2.dp)
        )

        HorizontalPager(
            state = userPagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            when (filteredTabs[page]) {
                is UserDetailsTab.Stats -> UserStatsTabContent(
                    betStatisticsModel = betStatisticsModel,
                    insightsModel = insightsModel,
                    insightsLoading = insightsLoading
                )
                is UserDetailsTab.Bets -> UserBetsTabContent(
                    userService = userService,
                    userDetailsController = userDetailsController,
                    foreignUserDetailsController = foreignUserDetailsController,
                    onReplyToMessage = onReplyToMessage
                )
                is UserDetailsTab.About -> UserAboutTabContent(
                    userAchievements = userAchievements,
                    favouritesList = favouritesList,
                    onGoToMatches = onGoToMatches,
                    isForeignUser = isForeignUser
                )
                is UserDetailsTab.Ranking -> UserRankingTabContent(
                    rankingTabs = rankingTabs,
                    selectedRankingTabIndex = selectedRankingTabIndex,
                    onRankingTabSelected = onRankingTabSelected,
                    onUserCLick = onUserCLick
                )
                else -> {}
            }
        }
    }
}
