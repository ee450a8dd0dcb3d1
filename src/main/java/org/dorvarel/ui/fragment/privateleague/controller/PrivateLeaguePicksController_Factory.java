/*
 * Builds a PrivateLeaguePicksController by calling its no-argument constructor and then filling
 * eleven dependency fields, each taken from its own javax.inject Provider. The providers are
 * passed in once, through the constructor or the static create method, and kept in final fields.
 * Each call to get asks every provider for a value and passes it to the matching static setter on
 * PrivateLeaguePicksController_MembersInjector, so both classes assign the fields the same way.
 * newPrivateLeaguePicksController returns a bare instance with none of these fields set.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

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
 * As a Dagger Factory, this is the object other code holds to get a new, filled controller;
 * holding it builds nothing until get is called.
 */
public final class PrivateLeaguePicksController_Factory implements Factory<PrivateLeaguePicksController> {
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
   * Only stores the providers and asks none of them for a value, so no dependency is resolved
   * until get runs.
   */
  public PrivateLeaguePicksController_Factory(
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

  @Override
  public PrivateLeaguePicksController get() {
    // The constructor runs before any of the assignments below, so nothing in the controller's
    // constructor can see the values this method sets.
    PrivateLeaguePicksController instance = newPrivateLeaguePicksController();
    // Providers are asked in this fixed order, once each for every controller built. If a provider
    // throws, the exception leaves get and the partly filled instance is never returned.
    PrivateLeaguePicksController_MembersInjector.injectRoundsInteractor(instance, roundsInteractorProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectMatchesInteractor(instance, matchesInteractorProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectGrabbedInteractor(instance, grabbedInteractorProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectPlacedInteractor(instance, placedInteractorProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectPlaceInteractor(instance, placeInteractorProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectBillingService(instance, billingServiceProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectUserService(instance, userServiceProvider.get());
    PrivateLeaguePicksController_MembersInjector.injectVideoRewardService(instance, videoRewardServiceProvider.get());
    // Every call to get builds a separate controller and asks each provider again, so whether two
    // controllers share a service depends only on what that provider returns.
    return instance;
  }

  /**
   * Does the same as calling the constructor with the same arguments in the same order. Every
   * parameter has a distinct type, so a misordered argument list fails to compile instead of
   * wiring the wrong service.
   */
  public static PrivateLeaguePicksController_Factory create(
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
    return new PrivateLeaguePicksController_Factory(roundsInteractorProvider, matchesInteractorProvider, grabbedInteractorProvider, placedInteractorProvider, placeInteractorProvider, billingServiceProvider, firebaseRemoteConfigProvider, singleShopInteractorProvider, analyticsServiceProvider, userServiceProvider, videoRewardServiceProvider);
  }

  /**
   * Returns a controller with no dependencies set; a caller that uses this directly must set the
   * fields itself, for example through the injector's static setters.
   */
  public static PrivateLeaguePicksController newPrivateLeaguePicksController() {
    return new PrivateLeaguePicksController();
  }
}
