/*
 * Supplies the nine dependencies of SelectBetForChallengeDialog.SimpleBetFragment by writing them
 * straight into its fields. The providers are passed in once, through the constructor or create,
 * and never change. Each injectMembers call asks every provider for a value and passes it to the
 * matching static inject method, which does the single field assignment. The static methods need
 * no instance of this class, so one field can also be set on its own. Whether two fragments get
 * the same service object depends only on what each provider returns from get.
 */
package org.dorvarel.ui.dialogs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.shop.UnlocksShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

/**
 * Holds no per-fragment state, so one instance can inject any number of fragments. Its only state
 * is the set of providers fixed at construction.
 */
public final class SelectBetForChallengeDialog_SimpleBetFragment_MembersInjector
    implements MembersInjector<SelectBetForChallengeDialog.SimpleBetFragment> {
  /**
   * Each provider is asked again on every injectMembers call; no value is cached here. A provider
   * that returns fresh objects therefore gives each fragment its own.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<MatchesDetailsRequestInteractor>
      matchesDetailsRequestInteractorProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<SingleShopInteractor> singleShopInteractorProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider;

  private final Provider<UnlocksShopInteractor> unlocksShopInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  /**
   * Only stores the providers and calls no get, so no dependency is created until a fragment is
   * injected.
   */
  public SelectBetForChallengeDialog_SimpleBetFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<UnlocksShopInteractor> unlocksShopInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.singleShopInteractorProvider = singleShopInteractorProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.exchangeTicketsInteractorProvider = exchangeTicketsInteractorProvider;
    this.unlocksShopInteractorProvider = unlocksShopInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface so
   * callers need not name this class.
   */
  public static MembersInjector<SelectBetForChallengeDialog.SimpleBetFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<UnlocksShopInteractor> unlocksShopInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    return new SelectBetForChallengeDialog_SimpleBetFragment_MembersInjector(
        userServiceProvider,
        matchesDetailsRequestInteractorProvider,
        billingServiceProvider,
        singleShopInteractorProvider,
        firebaseRemoteConfigProvider,
        exchangeTicketsInteractorProvider,
        unlocksShopInteractorProvider,
        analyticsServiceProvider,
        videoRewardServiceProvider);
  }

  /**
   * Fills the fields in this order: user service, match details, billing, single shop, remote
   * config, exchange tickets, unlocks shop, analytics, video reward. If a get call throws, the
   * fields before it are already set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(SelectBetForChallengeDialog.SimpleBetFragment instance) {
    injectUserService(instance, userServiceProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectExchangeTicketsInteractor(instance, exchangeTicketsInteractorProvider.get());
    injectUnlocksShopInteractor(instance, unlocksShopInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  /**
   * Each static inject method is a bare assignment to a fragment field with no check on the value,
   * so a null argument is stored as given. The fields must be visible from this package for these
   * assignments to compile.
   */
  public static void injectUserService(
      SelectBetForChallengeDialog.SimpleBetFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectMatchesDetailsRequestInteractor(
      SelectBetForChallengeDialog.SimpleBetFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectBillingService(
      SelectBetForChallengeDialog.SimpleBetFragment instance, BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectSingleShopInteractor(
      SelectBetForChallengeDialog.SimpleBetFragment instance,
      SingleShopInteractor singleShopInteractor) {
    instance.singleShopInteractor = singleShopInteractor;
  }

  /**
   * Remote config is handed over like the other services; nothing here reads or fetches it.
   */
  public static void injectFirebaseRemoteConfig(
      SelectBetForChallengeDialog.SimpleBetFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectExchangeTicketsInteractor(
      SelectBetForChallengeDialog.SimpleBetFragment instance,
      ExchangeTicketsInteractor exchangeTicketsInteractor) {
    instance.exchangeTicketsInteractor = exchangeTicketsInteractor;
  }

  public static void injectUnlocksShopInteractor(
      SelectBetForChallengeDialog.SimpleBetFragment instance,
      UnlocksShopInteractor unlocksShopInteractor) {
    instance.unlocksShopInteractor = unlocksShopInteractor;
  }

  public static void injectAnalyticsService(
      SelectBetForChallengeDialog.SimpleBetFragment instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectVideoRewardService(
      SelectBetForChallengeDialog.SimpleBetFragment instance, VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
