/*
 * Fills the dependency fields of a PrivateLeaguePicksController that already exists. injectMembers
 * asks each of the eleven stored providers for a value and writes it through a static setter, one
 * per field. PrivateLeaguePicksController_Factory calls the same static setters after it builds a
 * controller, so both paths assign the fields the same way. This class only fills an instance it
 * is given, while the factory both builds and fills.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubCurrentRoundMatchesInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubGrabbedBetsInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubPlacedBetsInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubRoundsInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.PlacePrivateClubPicksInteractor;
import org.dorvarel.model.remote.api.rest.shop.NewSingleShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

/**
 * Never creates a controller, only writes into the one passed to injectMembers, so the caller owns
 * that instance and its lifetime.
 */
public final class PrivateLeaguePicksController_MembersInjector implements MembersInjector<PrivateLeaguePicksController> {
  private final Provider<GetPrivateClubRoundsInteractor> roundsInteractorProvider;

  private final Provider<GetPrivateClubCurrentRoundMatchesInteractor> matchesInteractorProvider;

  private final Provider<GetPrivateClubGrabbedBetsInteractor> grabbedInteractorProvider;

  private final Provider<GetPrivateClubPlacedBetsInteractor> placedInteractorProvider;

  private final Provider<PlacePrivateClubPicksInteractor> placeInteractorProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<NewSingleShopInteractor> singleShopInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  /**
   * Stores the providers without resolving any of them; they are resolved again each time
   * injectMembers runs.
   */
  public PrivateLeaguePicksController_MembersInjector(
      Provider<GetPrivateClubRoundsInteractor> roundsInteractorProvider,
      Provider<GetPrivateClubCurrentRoundMatchesInteractor> matchesInteractorProvider,
      Provider<GetPrivateClubGrabbedBetsInteractor> grabbedInteractorProvider,
      Provider<GetPrivateClubPlacedBetsInteractor> placedInteractorProvider,
      Provider<PlacePrivateClubPicksInteractor> placeInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<NewSingleShopInteractor> singleShopInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<UserService> userServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.roundsInteractorProvider = roundsInteractorProvider;
    this.matchesInteractorProvider = matchesInteractorProvider;
    this.grabbedInteractorProvider = grabbedInteractorProvider;
    this.placedInteractorProvider = placedInteractorProvider;
    this.placeInteractorProvider = placeInteractorProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.singleShopInteractorProvider = singleShopInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on this class's static setters. All argument types differ, so a misordered list does not
   * compile.
   */
  public static MembersInjector<PrivateLeaguePicksController> create(
      Provider<GetPrivateClubRoundsInteractor> roundsInteractorProvider,
      Provider<GetPrivateClubCurrentRoundMatchesInteractor> matchesInteractorProvider,
      Provider<GetPrivateClubGrabbedBetsInteractor> grabbedInteractorProvider,
      Provider<GetPrivateClubPlacedBetsInteractor> placedInteractorProvider,
      Provider<PlacePrivateClubPicksInteractor> placeInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<NewSingleShopInteractor> singleShopInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<UserService> userServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    return new PrivateLeaguePicksController_MembersInjector(roundsInteractorProvider, matchesInteractorProvider, grabbedInteractorProvider, placedInteractorProvider, placeInteractorProvider, billingServiceProvider, firebaseRemoteConfigProvider, singleShopInteractorProvider, analyticsServiceProvider, userServiceProvider, videoRewardServiceProvider);
  }

  @Override
  public void injectMembers(PrivateLeaguePicksController instance) {
    // The order matches the factory's get, so a provider whose get has side effects sees the same
    // sequence on both paths. Each call resolves all eleven providers again and overwrites
    // whatever the fields held, so calling it twice on one controller replaces the first set of
    // values. If a provider throws, the fields assigned before it keep their new values and the
    // rest keep their old ones.
    injectRoundsInteractor(instance, roundsInteractorProvider.get());
    injectMatchesInteractor(instance, matchesInteractorProvider.get());
    injectGrabbedInteractor(instance, grabbedInteractorProvider.get());
    injectPlacedInteractor(instance, placedInteractorProvider.get());
    injectPlaceInteractor(instance, placeInteractorProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  /**
   * Each static setter writes straight into a controller field, so that field must be visible from
   * this package. The value is stored as given, with no null check. Renaming one of these fields
   * or making it private breaks both this class and the factory.
   */
  public static void injectRoundsInteractor(PrivateLeaguePicksController instance,
      GetPrivateClubRoundsInteractor roundsInteractor) {
    instance.roundsInteractor = roundsInteractor;
  }

  public static void injectMatchesInteractor(PrivateLeaguePicksController instance,
      GetPrivateClubCurrentRoundMatchesInteractor matchesInteractor) {
    instance.matchesInteractor = matchesInteractor;
  }

  public static void injectGrabbedInteractor(PrivateLeaguePicksController instance,
      GetPrivateClubGrabbedBetsInteractor grabbedInteractor) {
    instance.grabbedInteractor = grabbedInteractor;
  }

  public static void injectPlacedInteractor(PrivateLeaguePicksController instance,
      GetPrivateClubPlacedBetsInteractor placedInteractor) {
    instance.placedInteractor = placedInteractor;
  }

  public static void injectPlaceInteractor(PrivateLeaguePicksController instance,
      PlacePrivateClubPicksInteractor placeInteractor) {
    instance.placeInteractor = placeInteractor;
  }

  public static void injectBillingService(PrivateLeaguePicksController instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  /**
   * Only stores the FirebaseRemoteConfig reference; no config values are fetched or activated
   * here.
   */
  public static void injectFirebaseRemoteConfig(PrivateLeaguePicksController instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectSingleShopInteractor(PrivateLeaguePicksController instance,
      NewSingleShopInteractor singleShopInteractor) {
    instance.singleShopInteractor = singleShopInteractor;
  }

  public static void injectAnalyticsService(PrivateLeaguePicksController instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectUserService(PrivateLeaguePicksController instance,
      UserService userService) {
    instance.userService = userService;
  }

  /**
   * This is the last field written by injectMembers and the factory's get, so once it is assigned,
   * every field listed above has been set on that path.
   */
  public static void injectVideoRewardService(PrivateLeaguePicksController instance,
      VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
