/*
 * Declares the application-wide Dagger component. Dagger generates an implementation that combines
 * the bindings of the three listed modules with @Inject constructors. For each void inject(...)
 * method, that implementation writes dependencies into the @Inject fields and methods of an object
 * the code did not build through Dagger. Callers get one component instance and pass each such
 * object to the overload that matches its type, often from inside the object via inject(this).
 * Dagger checks every dependency of every listed type at compile time, so a missing binding fails
 * the build rather than the running app.
 */
package org.dorvarel.injection.component;

import dagger.Component;

import javax.inject.Singleton;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.injection.module.AppModule;
import org.dorvarel.injection.module.RestModule;
import org.dorvarel.injection.module.ServiceModule;

@Singleton
@Component(modules = {AppModule.class, RestModule.class, ServiceModule.class})
public interface AppComponent {

    // The application object is created by the platform, not by Dagger, so its @Inject members can
    // be filled only by calling this overload once the component exists.
    void inject(DorvaRelApp app);

    //minigames
    void inject(org.dorvarel.games.GamesListFragment gamesListFragment);

    // The compile-time type of the argument picks the overload. An instance held through a
    // supertype with no overload here does not compile. A subclass passed through this overload
    // gets only the members visible on MiniGameActivity and its superclasses.
    void inject(org.dorvarel.games.MiniGameActivity miniGameActivity);

    // Minigames
    void inject(org.dorvarel.games.warGame.ui.WarGameFragment warGameFragment);

    // The platform recreates fragments through their no-argument constructor, which rules out
    // constructor injection, so each fragment type needs its own entry like this before its
    // @Inject fields are set.
    void inject(org.dorvarel.games.doubles.ui.DoubleGameFragment doubleGameFragment);

    // The generated injector cannot write an @Inject field declared private, and Dagger reports
    // such a field as a compile error for any type listed here.
    void inject(org.dorvarel.games.doubles.ui.ResultDoubleGameDialog resultDoubleGameDialog);

    void inject(org.dorvarel.games.dice.ui.DiceFragment diceFragment);

    void inject(org.dorvarel.games.higherLower.ui.HigherLowerGameFragment higherLowerGameFragment);
    // A class with @Inject members but no overload compiles without complaint and keeps those
    // fields null, so the gap shows up as a NullPointerException on first use, not at build time.
    void inject(org.dorvarel.games.luckyCells.ui.LuckyCellsGameFragment luckyCellsGameFragment);

    //services
    void inject(org.dorvarel.services.user.UserServiceAccessor userService);

    // Nothing assigns the injected fields before this call, so it has to run before the first read
    // of any of them.
    void inject(org.dorvarel.services.push.PushEventsService pushEventsService);


    // Because every target shares one component, a @Singleton dependency injected here is the same
    // instance that the UI classes listed below receive.
    void inject(org.dorvarel.services.subscription.DefaultSubscriptionService subscriptionService);

    // Members injection lets an object created with new, outside the graph, still receive its
    // dependencies, but only after the caller invokes this method.
    void inject(org.dorvarel.model.remote.api.rest.competitions.PlaceBetInteractor mPlaceBetInteractor);

    void inject(com.google.firebase.messaging.FirebaseMessagingService fcmMainActivity);

    //UI
    void inject(org.dorvarel.ui.MainActivity mainActivity);

    // Each activity type needs its own overload even when activities share a base class, because
    // the injector generated for a base type never writes fields that only a subclass declares.
    void inject(org.dorvarel.ui.splash.SplashActivity splashActivity);

    void inject(org.dorvarel.ui.FullscreenXZoneActivity fullscreenXZoneActivity);

    void inject(org.dorvarel.ui.LoginActivity loginActivity);

    // Repeated calls are allowed: each call writes every @Inject member again, so unscoped
    // dependencies are replaced with fresh instances while @Singleton ones stay the same object.
    void inject(org.dorvarel.ui.tour.IntroQuizActivity introQuizActivity);

    void inject(org.dorvarel.ui.tour.IntroChallengeActivity introChallengeActivity);

    // Declaration order has no effect because Dagger matches by parameter type alone, so entries
    // can be regrouped or moved without changing behavior.
    void inject(org.dorvarel.ui.tour.IntroActivity introActivity);

    //dialog fragments and dialogs

    void inject(org.dorvarel.ui.dialogs.BetListResultDialogFragment betListResultDialogFragment);

    void inject(org.dorvarel.ui.dialogs.SubscriptionDialog subscriptionDialog);

    void inject(org.dorvarel.ui.dialogs.WelcomeDialog welcomeDialog);

    void inject(org.dorvarel.ui.dialogs.OddsDialogFragment oddsDialogFragment);

    void inject(org.dorvarel.ui.dialogs.OffersDialogFragment offersDialogFragment);

    void inject(org.dorvarel.ui.dialogs.ChangeLanguageFragment changeLanguageFragment);

    // An overload for a type with no @Inject members still compiles and simply does nothing when
    // called.
    void inject(org.dorvarel.ui.dialogs.DialogConsent dialogConsent);

    void inject(org.dorvarel.ui.dialogs.SelectBetDialogFragment slipSelectBetDialogFragment);

    void inject(org.dorvarel.ui.dialogs.SelectLeagueDialogFragment selectLeagueDialogFragment);

    void inject(org.dorvarel.ui.dialogs.ChangeCountryDialogFragment changeCountryDialogFragment);

    // Any dependency this dialog needs must be bound in AppModule, RestModule or ServiceModule, or
    // come from an @Inject constructor; otherwise the whole component fails to compile.
    void inject(org.dorvarel.ui.dialogs.ShopDialogFragment shopDialogFragment);

    void inject(org.dorvarel.ui.dialogs.RewardedVideoOfferDialogFragment rewardedVideoOfferDialogFragment);

    void inject(org.dorvarel.ui.dialogs.UnlockBetAmountDialog unlockBetAmountDialog);

    void inject(org.dorvarel.ui.dialogs.NotificationDialogFragment notificationDialogFragment);

    void inject(org.dorvarel.ui.dialogs.JoinPrivateLeagueDialogFragment joinPrivateLeagueDialogFragment);

    void inject(org.dorvarel.ui.dialogs.CreateBattleDialogFragment createBattleDialogFragment);

    void inject(org.dorvarel.ui.dialogs.PrivateLeagueUserSearchDialogFragment privateLeagueUserSearchDialogFragment);

    // A non-fragment helper is injected the same way as the UI types; the component makes no
    // distinction between kinds of targets.
    void inject(org.dorvarel.ui.dialogs.PrivateLeagueInviteManager privateLeagueInviteManager);

    void inject(org.dorvarel.ui.fragment.privateleague.CreatePrivateLeagueFragment createPrivateLeagueFragment);

    void inject(org.dorvarel.ui.fragment.privateleague.PrivateLeaguesFragment privateLeaguesFragment);

    void inject(org.dorvarel.ui.fragment.privateleague.PrivateLeagueHomeFragment privateLeagueHomeFragment);

    void inject(org.dorvarel.ui.fragment.privateleague.PrivateLeaguePicksFragment privateLeaguePicksFragment);

    // Fragments and controllers have separate entries, and injecting one does not inject the
    // other, so each object must call its own overload.
    void inject(org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguesController privateLeaguesController);

    void inject(org.dorvarel.ui.fragment.privateleague.controller.CreatePrivateLeagueController createPrivateLeagueController);

    void inject(org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController privateLeagueHomeController);

    void inject(org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguePicksController privateLeaguePicksController);

    void inject(org.dorvarel.ui.fragment.privateleague.controller.JoinPrivateLeagueController joinPrivateLeagueController);

    void inject(org.dorvarel.ui.dialogs.BetPlacedDialog betPlacedDialog);

    void inject(org.dorvarel.ui.dialogs.ReportBetErrorDialogFragment reportBetErrorDialogFragment);

    // The type is spelled out with its full package name so that similarly named types elsewhere
    // cannot be picked by mistake.
    void inject(org.dorvarel.ui.dialogs.NotEnoughBetcoinsVideoOfferDialogFragment notEnoughBetcoinsVideoOfferDialogFragment);

    void inject(org.dorvarel.ui.dialogs.RewardReceivedDialog rewardedVideoOfferDialog);

    // This is a different type from the similarly named DialogFragment entry above. Neither
    // overload covers the other unless one type extends the other, and even then only the
    // supertype's members would be written.
    void inject(org.dorvarel.ui.dialogs.NotEnoughBetcoinsVideoOfferDialog notEnoughBetcoinsVideoOfferDialog);

    void inject(org.dorvarel.ui.dialogs.ChangeLanguageDialog changeLanguageDialog);

    // The parameter name plays no part in Dagger's matching; only the declared type decides which
    // generated injector runs.
    void inject(org.dorvarel.ui.dialogs.ChangeDisplayNameInteractorAccessor changeDisplayNameInteractor);

    void inject(org.dorvarel.ui.dialogs.ReferralCodeInteractorAccessor referralCodeInteractor);

    void inject(org.dorvarel.ui.dialogs.TicketsInfoDialog ticketsInfoDialog);

    void inject(org.dorvarel.ui.dialogs.FollowersDialog followersDialog);

    void inject(org.dorvarel.ui.dialogs.PrivateLeagueUserSearchController privateLeagueUserSearchController);

    // A nested type is injected through its own entry. Injecting the enclosing type does not reach
    // the nested type's fields, and the reverse also holds.
    void inject(org.dorvarel.ui.dialogs.push.PushNotificationPresenter.AnalyticsDeps analyticsDeps);

    void inject(org.dorvarel.ui.dialogs.push.PushNotificationDialogFragment pushNotificationDialogFragment);

    void inject(org.dorvarel.ui.dialogs.TourCompletedDialogFragment tourCompletedDialogFragment);

    void inject(org.dorvarel.ui.dialogs.SelectMatchDialogFragment selectMatchDialogFragment);

    void inject(org.dorvarel.ui.dialogs.BonusOfferWebViewFragment bonusOfferWebViewFragment);

    // The offer content types each receive dependencies on their own, so an object that one of
    // them creates still has to call its own overload.
    void inject(org.dorvarel.ui.dialogs.offer.ButtonContent buttonContent);

    void inject(org.dorvarel.ui.dialogs.offer.PriceContent priceContent);

    void inject(org.dorvarel.ui.dialogs.offer.TimerContent timerContent);

    void inject(org.dorvarel.ui.dialogs.offer.OfferFragment offerFragment);

    void inject(org.dorvarel.ui.dialogs.offer.SpecialOfferDialogFragment specialOfferDialogFragment);

    void inject(org.dorvarel.ui.dialogs.offer.SpecialOfferPageFragment specialOfferPageFragment);

    void inject(org.dorvarel.ui.dialogs.UnlockBetGroupsDialog unlockBetGroupsDialog);

    // This type and UnlockBetGroupsDialog above are separate targets, so each needs its own call
    // before its fields are used.
    void inject(org.dorvarel.ui.dialogs.UnlockBetGroupsDialogFragment unlockBetGroupsDialogFragment);

    void inject(org.dorvarel.ui.dialogs.webgame.WebGameDialogFragment webGameDialogFragment);

    void inject(org.dorvarel.ui.dialogs.CompetitionsPreviewFragment competitionsPreviewFragment);

    void inject(org.dorvarel.ui.dialogs.OneClickBetSettingsDialogFragment oneClickBetSettingsDialogFragment);

    void inject(org.dorvarel.ui.dialogs.ChallengePreviewNewDialogFragment challengePreviewFragment);

    void inject(org.dorvarel.ui.dialogs.ChallengeAcceptDialogFragment challengeAcceptFragment);

    void inject(org.dorvarel.ui.dialogs.webgame.WebGameWinVideoOfferDialogFragment webGameWinVideoOfferDialogFragment);

    //controllers
    void inject(org.dorvarel.ui.fragment.dailybonus.controller.DailyBonusController dailyBonusController);

    // The compile-time check covers each controller's whole dependency tree, including
    // dependencies of dependencies built through @Inject constructors.
    void inject(org.dorvarel.ui.fragment.competitions.controller.CompetitionsController competitionsController);

    void inject(org.dorvarel.ui.fragment.competitions.details.CompetitionDetailsFragment competitionDetailsFragment);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetDetailsDialogFragment flashBetDetailsDialogFragment);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetLeaveConfirmDialogFragment flashBetLeaveConfirmDialogFragment);

    void inject(org.dorvarel.ui.fragment.dailybonus.DailyBonusDialogFragment dailyBonusDialogFragment);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetAbandonedSessionDialogFragment flashBetAbandonedSessionDialogFragment);

    // This is a separate type from the BalanceHistoryFragment entry further down in the same
    // package, so each gets its own generated injector and its own call site.
    void inject(org.dorvarel.ui.fragment.balance.BalanceHistoryFragmentK balanceHistoryFragment);

    void inject(org.dorvarel.ui.fragment.user.UserDetailsController userDetailsController);

    void inject(org.dorvarel.ui.fragment.support.controller.SupportController supportController);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetMatchStartFragment flashBetMatchStartFragment);

    void inject(org.dorvarel.ui.fragment.notifications.controller.NotificationsController notificationsController);

    void inject(org.dorvarel.ui.fragment.shop.promo.PromoFragment promoFragment);

    void inject(org.dorvarel.ui.fragment.search.controller.SearchController searchController);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetGameFragment flashBetGameFragment);

    // Any @Singleton object this fragment receives is shared with every other target of this
    // component, so state it changes there is visible to all of them.
    void inject(org.dorvarel.ui.fragment.home.HomeFragment mHomeFragment);

    void inject(org.dorvarel.ui.fragment.support.SupportFragmentK supportFragment);

    void inject(org.dorvarel.ui.dialogs.fav.EditFavouritesDialog editFavouritesDialog);

    void inject(org.dorvarel.ui.fragment.settings.controller.SettingsController settingsController);

    void inject(org.dorvarel.ui.fragment.bets.betlist.details.BetDetailDialog betDetailDialog);

    // A state holder gets dependencies like any other target. If several instances exist, each
    // needs its own call, though the @Singleton values they receive are the same objects.
    void inject(org.dorvarel.ui.fragment.matches.filter.MatchFilterState matchFilterState);

    void inject(org.dorvarel.ui.fragment.matches.details.MatchDetailsController matchDetailsController);

    void inject(org.dorvarel.ui.fragment.settings.NewSettingsFragment newSettingsFragment);

    void inject(org.dorvarel.ui.fragment.shop.ShopBetcoinsFragmentK shopBetcoinsFragment);

    void inject(org.dorvarel.ui.fragment.bets.quiz.QuizParticipationDialog quizParticipationDialog);

    void inject(org.dorvarel.ui.fragment.matches.MatchesController matchesController);

    void inject(org.dorvarel.ui.fragment.competitions.NewCompetitionsFragment competitionsFragment);

    void inject(org.dorvarel.ui.fragment.bets.betlist.BetsListFragment betsListFragment);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetFragment flashBetFragment);

    void inject(org.dorvarel.ui.fragment.matches.MatchesByDateFragment matchesFragment);

    void inject(org.dorvarel.ui.fragment.login.controller.AuthController authController);

    void inject(org.dorvarel.ui.fragment.bets.betslip.BetslipFragment betslipFragment);

    // The parameter name here comes from another class; only the declared type,
    // FollowersDialogController, decides what gets injected.
    void inject(org.dorvarel.ui.fragment.user.FollowersDialogController dailyBonusController);

    void inject(org.dorvarel.ui.fragment.notifications.NotificationsFragment notificationsFragment);

    void inject(org.dorvarel.ui.fragment.user.UserRankingsFragment userRankingsFragment);

    void inject(org.dorvarel.ui.fragment.flashbet.FlashBetCategoriesFragment flashBetCategoriesFragment);

    void inject(org.dorvarel.ui.fragment.search.SearchBottomSheetFragment searchBottomSheetFragment);

    void inject(org.dorvarel.ui.fragment.matches.details.TeamDetailsFragment teamDetailsFragment);

    void inject(org.dorvarel.ui.fragment.matches.details.TeamDetailsController teamDetailsController);

    void inject(org.dorvarel.ui.fragment.matches.details.MatchDetailsFragmentK matchDetailsFragment);

    void inject(org.dorvarel.ui.fragment.bets.quiz.QuizResultsFragment quizResultsFragment);

    void inject(org.dorvarel.ui.fragment.wheeloffortune.WheelOfFortuneFragment wheelOfFortuneFragment);

    void inject(org.dorvarel.ui.fragment.user.ForeignUserDetailsFragmentK foreignUserDetailsFragment);

    void inject(org.dorvarel.ui.fragment.matches.MatchesTabsFragment matchesTabsFragment);

    void inject(org.dorvarel.ui.fragment.matches.TopMatchesFragment topMatchesFragment);

    void inject(org.dorvarel.ui.fragment.matches.TopMatchesTabFragment topMatchesTabFragment);

    void inject(org.dorvarel.ui.fragment.matches.TeamsController teamsController);

    // This type and UserDetailsFragment further down are separate types in the same package, and
    // each one's fields are filled only through its own overload.
    void inject(org.dorvarel.ui.fragment.user.UserDetailsFragmentK userDetailsFragment);

    void inject(org.dorvarel.ui.fragment.matches.LeaguesByDateFragment leaguesByDateFragment);

    void inject(org.dorvarel.ui.fragment.user.UserBattlesFragment userBattlesFragment);

    void inject(org.dorvarel.ui.fragment.achievements.AchievementsFragment achievementsFragment);

    // This entry and the BetsPlacedController entry below share a parameter name, which is
    // harmless because each overload is identified by its parameter type.
    void inject(org.dorvarel.ui.fragment.bets.BetsController betListController);

    void inject(org.dorvarel.ui.fragment.matches.LeaguesController leaguesController);

    void inject(org.dorvarel.ui.fragment.matches.SportsByDateFragment sportsByDateFragment);

    void inject(org.dorvarel.ui.fragment.matches.LeaguesFragment leaguesFragment);

    void inject(org.dorvarel.ui.fragment.matches.SpecificChampionshipFragment specificChampionshipFragment);

    void inject(org.dorvarel.ui.fragment.matches.LeaguesByDateController leaguesByDateController);

    void inject(org.dorvarel.ui.fragment.matches.SportsByDateController matchesController);

    // NewSearchFragment and SearchFragment further down are distinct overloads, and calling one
    // never populates an instance of the other.
    void inject(org.dorvarel.ui.fragment.search.NewSearchFragment searchFragment);

    void inject(org.dorvarel.ui.fragment.login.LoginFragment loginFragment);

    void inject(org.dorvarel.ui.fragment.login.AuthFragment authFragment);

    void inject(org.dorvarel.ui.fragment.bets.sheet.BettingSheetDialog bettingSheetDialog);

    void inject(org.dorvarel.ui.fragment.bets.BetsPlacedController betListController);

    void inject(org.dorvarel.ui.fragment.bets.quiz.QuizResultsController quizResultsController);

    void inject(org.dorvarel.ui.fragment.bets.BetsFragment betListFragment);

    void inject(org.dorvarel.ui.fragment.feed.FeedFragment feedFragment);

    // A loader is injected the same way as any other target, so its injected fields stay null
    // until this method has been called on it.
    void inject(org.dorvarel.ui.splash.load.DefaultLoader loader);

    void inject(org.dorvarel.ui.fragment.settings.subscriptions.AllSubscriptionsFragment allSubscriptionsFragment);

    // Each subscriptions controller is injected on its own, independent of the fragment entry
    // above it.
    void inject(org.dorvarel.ui.fragment.settings.subscriptions.controller.AllSubscriptionsController allSubscriptionsController);

    // The other classes that inject themselves with inject(this).
    void inject(org.dorvarel.services.offer.VideoOffer videoOffer);
    // Entries in this group follow the same rule as the rest: each call fills only the members
    // visible on the declared parameter type.
    void inject(org.dorvarel.ui.dialogs.SocialConnectDialog socialConnectDialog);
    void inject(org.dorvarel.ui.dialogs.IncrementalDailyBonusDialog incrementalDailyBonusDialog);
    void inject(org.dorvarel.ui.fragment.tips.TipsFragment tipsFragment);
    void inject(org.dorvarel.ui.fragment.event.EventFragment eventFragment);
    void inject(org.dorvarel.ui.fragment.team.TeamFragment teamFragment);
    void inject(org.dorvarel.ui.fragment.favorite.FavoriteSportsFragment favoriteSportsFragment);
    void inject(org.dorvarel.ui.fragment.favorite.FavoriteLeaguesFragment favoriteLeaguesFragment);
    void inject(org.dorvarel.ui.fragment.favorite.FavoriteTeamsFragment favoriteTeamsFragment);
    void inject(org.dorvarel.ui.fragment.matches.LiveMatchesFragment liveMatchesFragment);
    void inject(org.dorvarel.ui.fragment.matches.ScheduleMatchesFragment scheduleMatchesFragment);
    void inject(org.dorvarel.ui.fragment.matches.ChampionshipFragment championshipFragment);
    void inject(org.dorvarel.ui.fragment.score.ScoreSportsFragment scoreSportsFragment);
    void inject(org.dorvarel.ui.fragment.score.ScoreLeaguesFragment scoreLeaguesFragment);
    void inject(org.dorvarel.ui.fragment.score.ScoreMatchesFragment scoreMatchesFragment);
    // This object is created outside Dagger, so its dependencies arrive only through this call and
    // not through its constructor.
    void inject(org.dorvarel.ui.views.SearchView searchView);
    void inject(org.dorvarel.ui.fragment.search.SearchFragment searchFragment);
    void inject(org.dorvarel.ui.fragment.search.SearchTabFragment searchTabFragment);
    void inject(org.dorvarel.ui.fragment.search.TeamsViewAllFragment teamsViewAllFragment);
    void inject(org.dorvarel.ui.fragment.search.LeaguesViewAllFragment leaguesViewAllFragment);
    void inject(org.dorvarel.ui.fragment.search.MatchesViewAllFragment matchesViewAllFragment);
    // Shares its simple name with org.dorvarel.ui.fragment.notifications.NotificationsFragment
    // above. The full package names keep the two overloads apart, and the caller's import decides
    // which one runs.
    void inject(org.dorvarel.ui.notifications.NotificationsFragment notificationsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.NewSportsScoreSlide newSportsScoreSlide);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.StatsSlide statsSlide);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.VideoSlide videoSlide);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.XZoneSlide xZoneSlide);
    void inject(org.dorvarel.ui.fragment.matches.details.bets.PlacedBetsForMatchFragment placedBetsForMatchFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.fansector.LiveMatchFanSectorFragment liveMatchFanSectorFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.standings.LiveMatchStandingsFragment liveMatchStandingsFragment);
    // This controller's entry is separate from BetslipFragment's, so each object must call inject
    // on itself.
    void inject(org.dorvarel.ui.fragment.bets.BetslipController betslipController);
    void inject(org.dorvarel.ui.dialogs.SellBetDialog sellBetDialog);
    void inject(org.dorvarel.ui.dialogs.CancelBetDialog cancelBetDialog);
    void inject(org.dorvarel.ui.dialogs.SaveBetWithTicketsDialog saveBetWithTicketsDialog);
    void inject(org.dorvarel.ui.fragment.user.bets.BetsTab betsTab);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.FullStatsFragment fullStatsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.highlights.HighlightsFragment highlightsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.statistics.StatisticsFragment statisticsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.statistics.StatisticsTabFragment statisticsTabFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.standings.StandingsFragment standingsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.lineups.LineupsFragment lineupsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.lineups.LineupsTabFragment lineupsTabFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.h2h.Head2HeadFragment head2HeadFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.h2h.Head2HeadTabFragment head2HeadTabFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.stats.h2h.TeamTabFragment teamTabFragment);
    // Competition dialogs and tabs are listed one by one because Dagger generates one injector per
    // declared type and never searches for subtypes.
    void inject(org.dorvarel.ui.fragment.competitions.AcceptCompetitionDialog acceptCompetitionDialog);
    void inject(org.dorvarel.ui.fragment.competitions.CompetitionResultDialog competitionResultDialog);
    void inject(org.dorvarel.ui.fragment.competitions.NewCompetitionMatchesFragment newCompetitionMatchesFragment);
    void inject(org.dorvarel.ui.fragment.competitions.tabs.ActiveCompetitionsTab activeCompetitionsTab);
    void inject(org.dorvarel.ui.fragment.competitions.tabs.CompetitionHistoryTab competitionHistoryTab);
    void inject(org.dorvarel.ui.fragment.competitions.tabs.CompetitionMyBetInfoTab competitionMyBetInfoTab);
    void inject(org.dorvarel.ui.fragment.competitions.tabs.CompetitionMyStatsTab competitionMyStatsTab);
    void inject(org.dorvarel.ui.fragment.competitions.tabs.CompetitionRankingTab competitionRankingTab);
    void inject(org.dorvarel.ui.dialogs.CompetitionPrizeDialog competitionPrizeDialog);
    void inject(org.dorvarel.ui.dialogs.FullEnergyNotificationDialog fullEnergyNotificationDialog);
    void inject(org.dorvarel.ui.dialogs.NoEnergyInfoDialog noEnergyInfoDialog);
    void inject(org.dorvarel.ui.dialogs.ChallengeStartedDialog challengeStartedDialog);
    void inject(org.dorvarel.ui.dialogs.ChallengeStatusDialog challengeStatusDialog);
    void inject(org.dorvarel.ui.dialogs.FinalAcceptChallengeDialog finalAcceptChallengeDialog);
    void inject(org.dorvarel.ui.dialogs.SelectBetForChallengeDialog selectBetForChallengeDialog);
    // Java forbids two methods with identical signatures, so each concrete type can appear here
    // only once.
    void inject(org.dorvarel.ui.fragment.challenges.ChallengeArenaFragment challengeArenaFragment);
    void inject(org.dorvarel.ui.fragment.challenges.ChallengesFragment challengesFragment);
    void inject(org.dorvarel.ui.fragment.challenges.ChallengesStatsFragment challengesStatsFragment);
    void inject(org.dorvarel.ui.fragment.challenges.LegacyChallengesStatsFragment legacyChallengesStatsFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.LiveMatchBettingArenaFragment liveMatchBettingArenaFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog.BetGroupTutorialDialog betGroupTutorialDialog);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.results.LotteryResultFragment lotteryResultFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.results.RacingResultFragment racingResultFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.QuizDialog quizDialog);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens.QuizResultFragment quizResultFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.sections.BottomMatchArenaFragment bottomMatchArenaFragment);
    void inject(org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment matchDetailsTabFragment);
    // ScoreSlide and NewSportsScoreSlide above are independent targets; injecting one leaves the
    // other's fields unset.
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.ScoreSlide scoreSlide);
    void inject(org.dorvarel.ui.fragment.matches.details.adapter.slides.CompetitionMatchSlide competitionMatchSlide);
    void inject(org.dorvarel.ui.fragment.settings.SettingsFragment settingsFragment);
    void inject(org.dorvarel.ui.fragment.tutorial.OddsDialog oddsDialog);
    void inject(org.dorvarel.ui.dialogs.ChangeCountryDialog changeCountryDialog);
    void inject(org.dorvarel.ui.fragment.rankings.RankingsFragment rankingsFragment);
    void inject(org.dorvarel.ui.fragment.rankings.RankingsTabFragment rankingsTabFragment);
    void inject(org.dorvarel.ui.fragment.support.tab.DeleteAccountTab deleteAccountTab);
    void inject(org.dorvarel.ui.dialogs.BetlistResultDialog betlistResultDialog);
    void inject(org.dorvarel.ui.dialogs.DialogChallengeResult dialogChallengeResult);
    void inject(org.dorvarel.ui.dialogs.ChallengeAcceptedNotificationDialog challengeAcceptedNotificationDialog);
    // This entry and BalanceHistoryFragmentK earlier are distinct types, and each generated
    // injector writes only the fields of its own type and its supertypes.
    void inject(org.dorvarel.ui.fragment.balance.BalanceHistoryFragment balanceHistoryFragment);
    // This type and ShopBetcoinsFragmentK earlier are separate entries, so each type is injected
    // on its own.
    void inject(org.dorvarel.ui.fragment.shop.ShopBetcoinsFragment shopBetcoinsFragment);
    void inject(org.dorvarel.ui.fragment.shop.ShopBoostersFragment shopBoostersFragment);
    void inject(org.dorvarel.ui.fragment.shop.ShopTicketsFragment shopTicketsFragment);
    void inject(org.dorvarel.ui.fragment.messaging.MessageChainsFragment messageChainsFragment);
    void inject(org.dorvarel.ui.fragment.support.tab.FAQTab faqTab);
    void inject(org.dorvarel.ui.fragment.support.tab.FeedbackTab feedbackTab);
    void inject(org.dorvarel.ui.dialogs.RateDialog rateDialog);
    void inject(org.dorvarel.ui.fragment.user.AboutTab aboutTab);
    void inject(org.dorvarel.ui.fragment.user.rankings.RankingsTab rankingsTab);
    void inject(org.dorvarel.ui.fragment.user.stats.UserStatsTab userStatsTab);
    void inject(org.dorvarel.ui.dialogs.FollowNotificationDialog followNotificationDialog);
    void inject(org.dorvarel.ui.fragment.bets.CreateChallengeController createChallengeController);
    void inject(org.dorvarel.ui.dialogs.BetcoinsForTicketsConfirmDialog betcoinsForTicketsConfirmDialog);
    void inject(org.dorvarel.ui.dialogs.RankRewardsDialogFragment rankRewardsDialogFragment);
    void inject(org.dorvarel.ui.dialogs.LevelDialog levelDialog);
    void inject(org.dorvarel.ui.dialogs.MissionsDialogFragment missionsDialogFragment);
    // The variant without the K suffix is matched only by its exact type, so neither
    // UserDetailsFragment entry serves the other.
    void inject(org.dorvarel.ui.fragment.user.UserDetailsFragment userDetailsFragment);
    void inject(org.dorvarel.ui.dialogs.ChallengeCreateDialog challengeCreateDialog);
    void inject(org.dorvarel.ui.dialogs.SelectBetForSportDialog selectBetForSportDialog);
    void inject(org.dorvarel.ui.dialogs.SingleBetSelectionDialog singleBetSelectionDialog);
    void inject(org.dorvarel.ui.fragment.bets.SimpleBetFragment simpleBetFragment);
    void inject(org.dorvarel.ui.fragment.followers.FollowersFragment followersFragment);
    void inject(org.dorvarel.ui.fragment.followers.UserFollowFragment userFollowFragment);
    void inject(org.dorvarel.ui.dialogs.UserFollowersDialog userFollowersDialog);
    void inject(org.dorvarel.ui.fragment.messaging.PrivateMessagingFragment privateMessagingFragment);
    void inject(org.dorvarel.ui.fragment.messaging.PublicMessagingFragment publicMessagingFragment);
    void inject(org.dorvarel.ui.fragment.messaging.CommentMessagingFragment commentMessagingFragment);
    // An adapter receives dependencies like the other targets, and this has to happen before any
    // injected value is read.
    void inject(org.dorvarel.ui.fragment.messaging.adapter.MessagingAdapter messagingAdapter);
    void inject(org.dorvarel.ui.fragment.support.tab.SupportChatTab supportChatTab);
    void inject(org.dorvarel.ui.dialogs.PrivateChallengeResultDialog privateChallengeResultDialog);
    void inject(org.dorvarel.ui.fragment.challenges.ChallengePrivateFragment challengePrivateFragment);
    void inject(org.dorvarel.ui.fragment.challenges.ChallengesJoinFragment challengesJoinFragment);
    void inject(org.dorvarel.ui.fragment.challenges.ChallengeAllFragment challengeAllFragment);
    // The short parameter name does not matter; the NotEnoughBetcoinsDialog type alone selects
    // this injector.
    void inject(org.dorvarel.ui.dialogs.NotEnoughBetcoinsDialog dialog);
    // The offer classes in the services package call this like the UI targets, and any @Singleton
    // value they read is the one the UI also holds.
    void inject(org.dorvarel.services.offer.OneTimeOffer oneTimeOffer);
    void inject(org.dorvarel.ui.dialogs.OneTimeOfferDialog oneTimeOfferDialog);
    void inject(org.dorvarel.ui.dialogs.MatchNotificationDialog matchNotificationDialog);
    // Adding a target means declaring an overload like this one and calling it from the object;
    // the declaration alone changes nothing at runtime.
    void inject(org.dorvarel.ui.fragment.bets.challenge.ParticipationHistoryFragment participationHistoryFragment);
}
