/*
 * Hosts the main screen: a navigation drawer, one fragment container and the subscribers that turn
 * event-bus messages into screens, dialogs, ads and tour hints. onCreate injects the services,
 * wires the drawer toggle and list, installs the back handler and registers on EventBus, and
 * onDestroy unregisters it. Screens reach the container through open, which adds a back-stack
 * entry, or openHomeFragment, which clears the stack first. A back press first closes the drawer,
 * then asks the current screen's listener, then falls to pressBack. Fragments call back through
 * the implemented interfaces for progress, title, filters, back listener, tour state and the
 * betting sheet.
 */
package org.dorvarel.ui

import org.dorvarel.utils.TicketShareHelper
import org.dorvarel.bus.ShareMessage
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.DisplayBetDialogMessage
import org.dorvarel.bus.DialogForMatchNotificationMessage
import org.dorvarel.ui.dialogs.MatchNotificationDialog
import org.dorvarel.ui.views.energy.Time
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.dialogs.RateDialog
import org.dorvarel.ui.dialogs.BetlistResultDialog
import org.dorvarel.bus.DisplayChallengeAcceptedDialogMessage
import org.dorvarel.bus.DisplayChallengeResultDialogMessage
import org.dorvarel.bus.DisplayFullEnergyDialogMessage
import org.dorvarel.bus.DisplayRateDialog
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.bus.DisplayAchievementDialogMessage
import org.dorvarel.bus.DisplayLevelDialogMessage
import org.dorvarel.bus.DisplayRewardRankDialog
import org.dorvarel.ui.dialogs.AchievementDialogFragment
import org.dorvarel.ui.dialogs.LevelDialog
import org.dorvarel.ui.dialogs.RankRewardsDialogFragment
import org.dorvarel.ui.dialogs.RankingRewardDialogFragment
import org.dorvarel.bus.OfferMessage
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement
import org.dorvarel.bus.UpgradeAccountMessage
import org.dorvarel.games.MiniGameActivity
import org.dorvarel.ui.fragment.flashbet.FlashBetFragment
import org.dorvarel.model.remote.entity.promo.PromoType
import org.dorvarel.services.ads.AppodealAdsInitializer
import org.dorvarel.services.ads.interstitial.AppodealInterstitialAdController
import org.dorvarel.services.chats.ChatService
import org.dorvarel.services.offer.PromoParams
import org.dorvarel.services.offer.PromoService
import org.dorvarel.services.offer.VideoOffer
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.base.BaseActivity
import org.dorvarel.ui.dialogs.FollowersDialog
import org.dorvarel.ui.dialogs.ChallengeAcceptedNotificationDialog
import org.dorvarel.ui.dialogs.DialogChallengeResult
import org.dorvarel.ui.dialogs.FullEnergyNotificationDialog
import org.dorvarel.ui.dialogs.PrivateLeagueInviteManager
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.dorvarel.ui.dialogs.SocialConnectDialog
import org.dorvarel.ui.dialogs.webgame.WebGameDialogFragment
import org.dorvarel.ui.drawer.DrawerClickListener
import org.dorvarel.ui.drawer.DrawerDataCreator
import org.dorvarel.ui.drawer.DrawerHolder
import org.dorvarel.ui.drawer.adapter.DrawerListAdapter
import org.dorvarel.ui.fragment.bets.BetsFragment
import org.dorvarel.ui.fragment.bets.sheet.BettingSheetHolder
import org.dorvarel.ui.fragment.bets.sheet.BettingSheetProvider
import org.dorvarel.ui.fragment.settings.SettingsFragment
import org.dorvarel.ui.fragment.balance.BalanceHistoryFragment
import org.dorvarel.ui.fragment.messaging.MessageChainsFragment
import org.dorvarel.ui.fragment.support.SupportFragment
import org.dorvarel.ui.fragment.support.adapter.SupportAdapter
import org.dorvarel.ui.fragment.support.tab.DeleteAccountTab
import org.dorvarel.ui.fragment.achievements.AchievementsFragment
import org.dorvarel.ui.fragment.challenges.ChallengesFragment
import org.dorvarel.ui.fragment.feed.FeedFragment
import org.dorvarel.ui.fragment.home.HomeFragment
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestController
import org.dorvarel.ui.fragment.matches.ChampionshipFragment
import org.dorvarel.ui.fragment.matches.LiveMatchesFragment
import org.dorvarel.ui.fragment.matches.MatchesByDateFragment
import org.dorvarel.ui.fragment.matches.ScheduleMatchesFragment
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.fragment.matches.details.stats.FullStatsFragment
import org.dorvarel.ui.fragment.event.EventFragment
import org.dorvarel.ui.fragment.competitions.CompetitionStatFragment
import org.dorvarel.ui.fragment.competitions.NewCompetitionMatchesFragment
import org.dorvarel.ui.fragment.competitions.NewCompetitionsFragment
import org.dorvarel.ui.fragment.search.LeaguesViewAllFragment
import org.dorvarel.ui.fragment.search.MatchesViewAllFragment
import org.dorvarel.ui.fragment.search.SearchFragment
import org.dorvarel.ui.fragment.search.TeamsViewAllFragment
import org.dorvarel.ui.fragment.team.TeamFragment
import org.dorvarel.ui.fragment.tips.TipsFragment
import org.dorvarel.ui.fragment.privateleague.CreatePrivateLeagueFragment
import org.dorvarel.ui.fragment.score.ScoreFilter
import org.dorvarel.ui.fragment.score.ScoreLeaguesFragment
import org.dorvarel.ui.fragment.score.ScoreMatchesFragment
import org.dorvarel.ui.fragment.score.ScoreSportsFragment
import org.dorvarel.ui.fragment.privateleague.PrivateLeagueHomeFragment
import org.dorvarel.ui.fragment.privateleague.PrivateLeaguePicksFragment
import org.dorvarel.ui.fragment.privateleague.PrivateLeaguesFragment
import org.dorvarel.ui.fragment.rankings.RankingsFragment
import org.dorvarel.ui.fragment.messaging.CommentMessagingFragment
import org.dorvarel.ui.fragment.messaging.PrivateMessagingFragment
import org.dorvarel.ui.fragment.messaging.PublicMessagingFragment
import org.dorvarel.ui.fragment.user.UserBattlesFragment
import org.dorvarel.ui.fragment.user.UserDetailsFragment
import org.dorvarel.bus.ShowMyBetsTourMessage
import org.dorvarel.bus.TourCloseMessage
import org.dorvarel.bus.TourMessage
import org.dorvarel.model.remote.api.rest.user.SendTutorialCompleteInteractor
import org.dorvarel.ui.dialogs.TourCompletedDialogFragment
import org.dorvarel.ui.tour.Tour
import org.dorvarel.ui.tour.TourHelper
import org.dorvarel.utils.SharedPrefs
import tourguide.tourguide.Pointer
import tourguide.tourguide.ToolTip
import tourguide.tourguide.TourGuide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * The main screen's host and the app's router: the drawer with the user's header and menu, one
 * screen at a time in its container, and the screen that each [NavigateMessage] on the bus names.
 */
class MainActivity : BaseActivity(), ProgressDisplay, MenuBarsController, BackPressedController,
    DrawerHolder.DrawerRoot, DrawerListAdapter.OnHeaderButtonsClickListener, FilterController, TourHelper,
    BettingSheetProvider, Time {

    /**
     * The drawer header, the profile reload after login, the avatar id, the video offer and the
     * betting sheet all use this service.
     */
    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var chatService: ChatService

    /**
     * onOffer asks it whether a promo may be shown at all.
     */
    @Inject
    lateinit var promoService: PromoService

    @Inject
    lateinit var adsInitializer: AppodealAdsInitializer

    /**
     * onOffer hands it an interstitial placement key together with this activity.
     */
    @Inject
    lateinit var interstitialAdController: AppodealInterstitialAdController

    @Inject
    lateinit var homeDailyQuestController: HomeDailyQuestController

    /**
     * complete() calls it once the tour ends, with both arguments null.
     */
    @Inject
    lateinit var sendTutorialCompleteInteractor: SendTutorialCompleteInteractor

    /**
     * These views are assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerContainer: View
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var drawerHolder: DrawerHolder
    private lateinit var inviteManager: PrivateLeagueInviteManager
    /**
     * Set by the screen on top. When its onBackPressed returns false, the back press ends there.
     */
    private var backPressedListener: BackPressedController.BackPressedListener? = null
    private var tabMenuItem: TabMenuItem = TabMenuItem.NONE
    /**
     * Filters are kept per list type for this activity instance only. They are not written to the
     * saved state, so a recreated activity starts again from ALL.
     */
    private val filters = HashMap<FilterController.FilterType, FilterController.MatchesFilter>()
    /**
     * Holds the hint currently on screen. onTour closes the previous one before setting a new one,
     * so at most one is shown.
     */
    private var tourGuide: TourGuide? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the DrawerHolder is built, because the holder receives
        // userService and chatService.
        super.onCreate(savedInstanceState)
        (application as DorvaRelApp).component.inject(this)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerContainer = findViewById(R.id.drawer_container)
        // The toggle ties the action bar's home button to the drawer. syncState after
        // addDrawerListener makes the indicator match the drawer's current state.
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.addDrawerListener(drawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        drawerToggle.syncState()
        // The activity is passed as the holder's root, which matches the DrawerHolder.DrawerRoot
        // getters further down, and as the header-button listener whose click methods are below.
        drawerHolder = DrawerHolder(this, this, userService, chatService, findViewById(R.id.header), this)
        val drawerList = findViewById<ExpandableListView>(R.id.drawer_list)
        // The same listener instance fills both listener slots of the adapter.
        val drawerClickListener = DrawerClickListener(drawerList)
        val drawerAdapter = DrawerListAdapter(
            this, DrawerDataCreator.setGroupData(this, null), DrawerDataCreator.setChildDrawerData(this),
            drawerClickListener, drawerClickListener
        )
        drawerList.setAdapter(drawerAdapter)
        // The adapter itself is registered as the list's group and child click handler.
        drawerList.setOnGroupClickListener(drawerAdapter)
        drawerList.setOnChildClickListener(drawerAdapter)
        // The callback is enabled from the start and removed with this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the drawer is open, back only closes it.
                if (drawerLayout.isDrawerOpen(drawerContainer)) {
                    drawerLayout.closeDrawer(drawerContainer)
                    return
                }
                // With a null listener the expression is null, not false, so the press falls
                // through to pressBack; it also falls through when the listener returns true.
                if (backPressedListener?.onBackPressed() == false) return
                pressBack()
            }
        })
        // After recreation the FragmentManager restores the current screen itself, so adding home
        // again would put a second screen over it.
        if (savedInstanceState == null) {
            openHomeFragment()
        }
        EventBus.getDefault().register(this)
        inviteManager = PrivateLeagueInviteManager(this)
        adsInitializer.init(this)
        bindDailyQuestEvents(homeDailyQuestController, userService)
    }

    override fun onResume() {
        super.onResume()
        // Each resume checks for a pending invite deep link, including the first resume after
        // onCreate.
        inviteManager.consumePendingDeepLinkIfAny()
    }

    override fun onDestroy() {
        // The invite manager is released and the bus unregistered before super.onDestroy, so no
        // bus message reaches this activity after that point.
        inviteManager.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The toggle handles the home button first; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    /** LoginActivity (request 777) signed someone in or upgraded the guest: the profile is loaded again. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 777 with RESULT_OK reloads the profile. Cancelled results and other
        // requests stop at super.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            userService.invalidate()
            userService.syncProfile()
        }
    }

    fun openHomeFragment() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry at once. Home
        // then sits on an empty stack, so the next pressBack finishes the activity.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fcv, HomeFragment())
            .commit()
    }

    /** Puts the screen on top of the current one; back returns to it. */
    private fun open(fragment: Fragment) {
        // The unnamed back-stack entry is what pressBack pops. commit runs the transaction
        // asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fcv, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Gives the fragment the whole navigation bundle as its arguments. A null bundle leaves it
     * without arguments.
     */
    private fun withArguments(fragment: Fragment, arguments: Bundle?): Fragment {
        fragment.arguments = arguments
        return fragment
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigate(message: NavigateMessage<*>) {
        // A payload that is not a Bundle becomes null. Every key then falls back: numbers to 0,
        // booleans to false, strings to null or, where orEmpty is used, to an empty string.
        val data = message.data as? Bundle
        // The drawer closes for every target, including targets that only show a dialog or start
        // an activity.
        drawerLayout.closeDrawer(drawerContainer)
        when (message.target) {
            NavigateMessage.Target.HOME -> openHomeFragment()
            NavigateMessage.Target.ACHIEVEMENTS -> open(AchievementsFragment())
            NavigateMessage.Target.EVENTS -> open(EventFragment.newInstance())
            NavigateMessage.Target.VIP_TIPS -> open(TipsFragment.newInstance())
            // Bundle.getInt returns 0 for a missing key, so a bundle without "id" opens
            // TeamFragment.newInstance(0).
            NavigateMessage.Target.TEAM_DETAILS -> open(TeamFragment.newInstance(data?.getInt("id") ?: 0))
            NavigateMessage.Target.SCORES -> open(ScoreSportsFragment.newInstance())
            // The sport id and the timestamp default to 0 when absent; the filter is cast to
            // ScoreFilter as it comes from the bundle.
            NavigateMessage.Target.SCORE_LEAGUES -> open(ScoreLeaguesFragment.newInstance(
                data?.getInt("sportId") ?: 0, data?.getLong("timestamp") ?: 0L, data?.getSerializable("filter") as ScoreFilter
            ))
            NavigateMessage.Target.SCORE_MATCHES -> open(ScoreMatchesFragment.newInstance(
                data?.getInt("leagueId") ?: 0, data?.getLong("timestamp") ?: 0L, data?.getSerializable("filter") as ScoreFilter
            ))
            NavigateMessage.Target.SEARCH -> open(SearchFragment.newInstance())
            NavigateMessage.Target.SEARCH_TEAMS ->
                open(TeamsViewAllFragment.newInstance(data?.getString("term"), data?.getInt("sportId") ?: 0))
            NavigateMessage.Target.SEARCH_LEAGUES ->
                open(LeaguesViewAllFragment.newInstance(data?.getString("term"), data?.getInt("sportId") ?: 0))
            NavigateMessage.Target.SEARCH_MATCHES ->
                open(MatchesViewAllFragment.newInstance(data?.getString("term"), data?.getInt("sportId") ?: 0))
            NavigateMessage.Target.FEED -> open(FeedFragment())
            NavigateMessage.Target.PRIVATE_MESSAGING ->
                open(PrivateMessagingFragment.newInstance(data?.getLong("userId") ?: 0L))
            NavigateMessage.Target.COMMENTS ->
                open(CommentMessagingFragment.newInstance(data?.getLong("messageId") ?: 0L))
            // The match id is stored as an Int and widened to the Long that the comments screen
            // takes.
            NavigateMessage.Target.COMMENTS_MATCH ->
                open(PublicMessagingFragment.newInstance((data?.getInt("matchId") ?: 0).toLong()))
            NavigateMessage.Target.USER_DETAILS ->
                open(UserDetailsFragment.newInstance(data?.getInt("id") ?: 0, data?.getBoolean("return") ?: false))
            NavigateMessage.Target.BATTLES -> open(UserBattlesFragment())
            // Only an explicit isPrivate = true opens the private tab. A false or missing flag, or
            // no bundle at all, opens the default tab.
            NavigateMessage.Target.CHALLENGES -> open(
                if (data?.getBoolean("isPrivate") == true) ChallengesFragment.newInstanceWithPrivateTabNavigation()
                else ChallengesFragment.newInstance()
            )
            // The same flag rule applies here: only isLive = true shows live matches, and anything
            // else shows the schedule.
            NavigateMessage.Target.MATCHES -> open(
                if (data?.getBoolean("isLive") == true) LiveMatchesFragment.newInstance() else ScheduleMatchesFragment.newInstance()
            )
            NavigateMessage.Target.LEAGUES ->
                open(ChampionshipFragment.setInstance(data?.getInt("id") ?: 0, data?.getBoolean("isLive") ?: false))
            NavigateMessage.Target.LEAGUE_MATCHES -> open(withArguments(MatchesByDateFragment(), data))
            NavigateMessage.Target.PRIVATE_LEAGUES -> open(PrivateLeaguesFragment())
            NavigateMessage.Target.PRIVATE_LEAGUE_CREATE -> open(CreatePrivateLeagueFragment())
            NavigateMessage.Target.PRIVATE_LEAGUE_HOME ->
                open(PrivateLeagueHomeFragment.newInstance(data?.getString("clubId").orEmpty()))
            NavigateMessage.Target.PRIVATE_LEAGUE_PICKS ->
                open(PrivateLeaguePicksFragment.newInstance(data?.getString("clubId").orEmpty()))
            // Followers open as a dialog, so no back-stack entry is added.
            NavigateMessage.Target.FOLLOWERS ->
                FollowersDialog.newInstance(data?.getInt("userId") ?: 0, 0).show(supportFragmentManager, null)
            // A missing tab, or a value that is not a ShopDialogFragment.Tab, falls back to PACKS.
            // The purchase placement is SHOP for every call.
            NavigateMessage.Target.SHOP -> ShopDialogFragment.newInstance(
                data?.getSerializable("tab") as? ShopDialogFragment.Tab ?: ShopDialogFragment.Tab.PACKS,
                data?.getBoolean("close") ?: false, PurchasePlacement.SHOP
            ).show(supportFragmentManager, null)
            // The casino and mini games leave the fragment container; the mini games run in their
            // own activity.
            NavigateMessage.Target.CASINO -> WebGameDialogFragment.openCasino(this)
            NavigateMessage.Target.MINI_GAMES_HOME_ACTIVITY -> startActivity(Intent(this, MiniGameActivity::class.java))
            NavigateMessage.Target.FLASH_BET -> open(FlashBetFragment())
            NavigateMessage.Target.MATCH_DETAILS -> open(MatchDetailsTabFragment.setInstance(
                data?.getInt("matchId") ?: 0, data?.getBoolean("isLive") ?: false, data?.getInt("participationId") ?: 0
            ))
            NavigateMessage.Target.MATCH_STATS -> open(FullStatsFragment.newInstance(data?.getInt("matchId") ?: 0))
            NavigateMessage.Target.DAILY_COMPETITIONS -> open(NewCompetitionsFragment.newInstance())
            NavigateMessage.Target.COMPETITION_MATCHES ->
                open(NewCompetitionMatchesFragment.newInstance(data?.getInt("id") ?: 0))
            NavigateMessage.Target.COMPETITION_MY_STATS ->
                open(CompetitionStatFragment.newInstance(data?.getInt("participantId") ?: 0))
            // The bundle goes unchanged to BetsFragment, which reads its own keys.
            NavigateMessage.Target.BETS -> open(BetsFragment.newInstance(data))
            NavigateMessage.Target.RANKINGS -> open(RankingsFragment.newInstance())
            NavigateMessage.Target.RANK_REWARDS -> RankRewardsDialogFragment.newInstance().show(supportFragmentManager, null)
            NavigateMessage.Target.SETTINGS -> open(SettingsFragment.newInstance())
            NavigateMessage.Target.DELETE_ACCOUNT -> open(DeleteAccountTab.newInstance())
            // Support and FAQ share one fragment and differ only in the tab constant.
            NavigateMessage.Target.SUPPORT -> open(SupportFragment.newInstance(SupportAdapter.TAB_CONTACT))
            NavigateMessage.Target.FAQ -> open(SupportFragment.newInstance(SupportAdapter.TAB_FAQ))
            NavigateMessage.Target.BALANCE_HISTORY -> open(BalanceHistoryFragment.newInstance())
            else -> Unit
        }
    }

    /** Shows the promo the message asks for, while promos are switched on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffer(message: OfferMessage) {
        // A message without a promoCase is checked as DEFAULT.
        if (!promoService.shouldDisplayPromo(message.promoCase ?: PromoService.PromoCase.DEFAULT)) return
        when (message.type) {
            PromoType.INTERSTITIAL -> {
                // An explicit placementKey wins; otherwise the key comes from placement. When both
                // are null, the handler returns and shows nothing.
                val key = message.placementKey
                    ?: message.placement?.let { PromoParams.getInterstitialPlacement(it) }
                    ?: return
                interstitialAdController.show(this, key)
            }
            // The placement's name is passed, or null when the message has no placement.
            PromoType.REWARDED_VIDEO ->
                VideoOffer(this, this, userService).show(message.data, message.placement?.name)
            else -> Unit
        }
    }

    /** Energy is full again: the full-energy notification. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFullEnergy(message: DisplayFullEnergyDialogMessage) {
        FullEnergyNotificationDialog(this).show()
    }

    /** A bet event: the result of its bet list (id, state and money in the event's params). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBetResult(message: DisplayBetDialogMessage) {
        val params = message.params
        // "id" and "state" must be present: "!!" throws NullPointerException otherwise, toInt
        // needs a number, and valueOf needs an exact BetState name. A missing "money" becomes 0.
        BetlistResultDialog.newInstance(params["id"]!!.toInt(), BetState.valueOf(params["state"]!!),
            params["money"]?.toLong() ?: 0L).show(supportFragmentManager, null)
    }

    /** A match event: its leagues, picture and odds ("league", "photoUrl", "odds"), and a way to the match ("matchId"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchNotification(message: DialogForMatchNotificationMessage) {
        val params = message.params
        // toIntOrNull turns a missing or non-numeric matchId into 0 rather than throwing.
        MatchNotificationDialog.Builder(this).setMatchId(params["matchId"]?.toIntOrNull() ?: 0)
            .setLeaguesInfo(params["league"]).setPhotoUrl(params["photoUrl"]).setOdds(params["odds"]).build().show()
    }

    /** A battle's result (from its event): the result dialog for the battle's "id". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeResult(message: DisplayChallengeResultDialogMessage) {
        // The battle id is required and must be numeric; the title and photo may be null.
        DialogChallengeResult.Builder(this).setChallengeId(message.params["id"]!!.toInt())
            .setTitle(message.params["title"]).setPhotoUrl(message.params["photoUrl"]).build().show()
    }

    /** An opponent joined the user's battle. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeAccepted(message: DisplayChallengeAcceptedDialogMessage) {
        ChallengeAcceptedNotificationDialog(this, message.challengeId).show()
    }

    /** An achievement event: its dialog (title, description, icon, reward price and id in the event's params). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAchievement(message: DisplayAchievementDialogMessage) {
        val params = message.params
        // A missing or non-numeric price becomes 0, and a missing id becomes -1.
        AchievementDialogFragment.showDialog(this, params["title"].orEmpty(), params["description"].orEmpty(),
            params["icon"].orEmpty(), params["price"]?.toIntOrNull() ?: 0, achievementId = params["id"]?.toIntOrNull() ?: -1)
    }

    /** A level-up event: the dialog of the event's "level". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLevel(message: DisplayLevelDialogMessage) {
        // "level" must be present and numeric, or the handler throws.
        LevelDialog(this, message.params["level"]!!.toInt()).show()
    }

    /** A ranking reward event: the place, the betcoins and the period won in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRankReward(message: DisplayRewardRankDialog) {
        val params = message.params
        // A missing or non-numeric place stays null, while the amount falls back to 0.
        RankingRewardDialogFragment.showDialog(this, params["place"]?.toIntOrNull(), params["amount"]?.toLongOrNull() ?: 0L,
            params["title"].orEmpty(), params["body"].orEmpty(), params["period"])
    }

    /** A guest who tries what needs an account is offered to connect one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRate(message: DisplayRateDialog) {
        // A rate dialog is built for each message; nothing here limits how often it appears.
        RateDialog(this).show()
    }

    /** A share asked for by a dialog or a screen: the system share sheet with its text. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShare(message: ShareMessage) {
        // A null message shares an empty text. The string resource is passed along with it.
        TicketShareHelper.sharePlainText(this, message.msg.orEmpty(), R.string.achievement_share_other)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeAccount(message: UpgradeAccountMessage) {
        // The message's contents are not read; every upgrade request opens the same connect
        // dialog.
        SocialConnectDialog().show(supportFragmentManager, null)
    }

    /** A step of the first-bet tour: its hint over the view it names, once, while the tour runs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTour(message: TourMessage) {
        // Messages are dropped while the tour is off and for steps already recorded as shown.
        if (!isTour() || wasShown(message.tour)) return
        // A step whose view is null ends the whole tour, not just that step; complete() returns
        // Unit.
        val view = message.view ?: return complete()
        closeTourGuide()
        // The step is recorded before the hint appears, so it will not show again, even after a
        // restart.
        SharedPrefs.saveTourStepShown(this, message.tour.name)
        // The pointer is drawn only when the message asks for it; the tooltip is always set.
        tourGuide = TourGuide.init(this).with(TourGuide.Technique.Click)
            .setToolTip(ToolTip().setTitle(message.title).setDescription(message.subtitle))
            .setPointer(if (message.isDisplayPointer) Pointer() else null)
            .playOn(view)
    }

    /**
     * Only the hint is removed; the tour stays on and later steps can still appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTourClose(message: TourCloseMessage) = closeTourGuide()

    /** The tour's bet was placed and its dialog closed: the tour is completed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTourBetPlaced(message: ShowMyBetsTourMessage) {
        // The completed dialog is shown even when complete() returned early because the tour was
        // already off.
        complete()
        TourCompletedDialogFragment().show(supportFragmentManager, null)
    }

    private fun closeTourGuide() {
        // Nulling the field makes repeated calls do nothing.
        tourGuide?.cleanUp()
        tourGuide = null
    }

    /** The betting sheet that battle dialogs bring back when they close. */
    override fun getBettingSheetHolder(): BettingSheetHolder = BettingSheetHolder(this, userService)

    /** The first-bet tour runs from a new user's intro (SplashActivity) until it is completed. */
    override fun isTour(): Boolean = SharedPrefs.isTourOn(this)

    /**
     * Shown steps are keyed by the enum constant's name, so renaming a constant makes its step
     * count as not shown.
     */
    override fun wasShown(tour: Tour): Boolean = SharedPrefs.wasTourStepShown(this, tour.name)

    /** Ends the tour, also when a step can't be shown, and tells the server it is done. */
    override fun complete() {
        // Only the first call while the tour is on records completion and notifies the server;
        // later calls return here.
        if (!isTour()) return
        SharedPrefs.completeTour(this)
        closeTourGuide()
        sendTutorialCompleteInteractor.load(null, null)
    }

    override fun getDrawer(): DrawerLayout = drawerLayout

    override fun getDrawerContainer(): View = drawerContainer

    override fun getActivity(): Activity = this

    /**
     * Chats bypass the bus, so this method closes the drawer itself instead of relying on
     * onNavigate.
     */
    override fun onChatsClick() {
        drawerLayout.closeDrawer(drawerContainer)
        open(MessageChainsFragment.newInstance())
    }

    override fun onAchievementsClick() {
        // Posting on the bus sends the click through onNavigate, which also closes the drawer.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.ACHIEVEMENTS, null))
    }

    override fun onMoneyClick() {
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BALANCE_HISTORY, null))
    }

    override fun onAvatarIconClick() {
        val bundle = Bundle()
        // The id is put as an Int because USER_DETAILS reads it with getInt("id"), which returns 0
        // for a value stored as a Long.
        bundle.putInt("id", userService.dorvarelUserIdOrZero.toInt())
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, bundle))
    }

    /** The filter a list had last; all matches until one is chosen. */
    override fun getFilter(type: FilterController.FilterType): FilterController.MatchesFilter =
        filters[type] ?: FilterController.MatchesFilter.ALL

    override fun applyFilter(type: FilterController.FilterType, filter: FilterController.MatchesFilter) {
        // A new filter replaces the previous one for that type.
        filters[type] = filter
    }

    override fun displayProgress() {
        // The progress view is looked up on each call, so the layout must contain R.id.progress.
        findViewById<View>(R.id.progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<View>(R.id.progress).visibility = View.GONE
    }

    /** The main screen shows no energy timer, so, like a timer not yet started, it answers 0. */
    override fun getRemainedTime(): Long = 0L

    override fun updateTitle(title: String?) {
        // A null title clears the action bar title; without an action bar nothing happens.
        supportActionBar?.title = title
    }

    override fun updateTabMenu(item: TabMenuItem) {
        tabMenuItem = item
    }

    /**
     * Only one listener is kept, and each new one replaces the last.
     */
    override fun setOnBackPressedListener(listener: BackPressedController.BackPressedListener?) {
        backPressedListener = listener
    }

    /**
     * This clears whichever listener is set, even one set by a different screen.
     */
    override fun removeListener() {
        backPressedListener = null
    }

    override fun pressBack() {
        // With entries left, the top one is popped asynchronously. With an empty stack, for
        // example right after openHomeFragment, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
