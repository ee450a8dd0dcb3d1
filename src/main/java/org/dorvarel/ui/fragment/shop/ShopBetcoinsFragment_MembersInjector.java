/*
 * Fills the dependency fields of an existing ShopBetcoinsFragment under Dagger's MembersInjector
 * contract. The ten providers are captured once, either by the constructor or through create, and
 * kept for the injector's lifetime. Each injectMembers call asks every provider for a value and
 * writes it into the matching fragment field through the static inject helpers. The fragment's
 * fields stay unset until that call, so fragment code that reads them must run afterwards. The
 * helpers assign the fields directly, so those fields cannot be private and this class must stay
 * in the fragment's package.
 */
package org.dorvarel.ui.fragment.shop;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetBetcoinProductsInteractor;
import org.dorvarel.model.remote.api.rest.shop.ShopVisitInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.daily.DailyBonusService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

public final class ShopBetcoinsFragment_MembersInjector implements MembersInjector<ShopBetcoinsFragment> {
  /**
   * Providers are held instead of their values, so each injection pulls a value when injectMembers
   * runs; whether that is a fresh or a shared object depends on how each provider is bound.
   */
  private final Provider<BillingService> billingServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<GetBetcoinProductsInteractor> betcoinsForTicketsInteractorProvider;

  private final Provider<ShopVisitInteractor> shopVisitInteractorProvider;

  private final Provider<UserEventTrackingService> userEventTrackingServiceProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<DailyBonusService> dailyBonusServiceProvider;

  private final Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is built until injectMembers
   * runs.
   */
  public ShopBetcoinsFragment_MembersInjector(
      Provider<BillingService> billingServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<GetBetcoinProductsInteractor> betcoinsForTicketsInteractorProvider,
      Provider<ShopVisitInteractor> shopVisitInteractorProvider,
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<DailyBonusService> dailyBonusServiceProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.betcoinsForTicketsInteractorProvider = betcoinsForTicketsInteractorProvider;
    this.shopVisitInteractorProvider = shopVisitInteractorProvider;
    this.userEventTrackingServiceProvider = userEventTrackingServiceProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.dailyBonusServiceProvider = dailyBonusServiceProvider;
    this.exchangeTicketsInteractorProvider = exchangeTicketsInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; every parameter has a distinct type, so a
   * misplaced argument fails to compile rather than wiring the wrong service.
   */
  public static MembersInjector<ShopBetcoinsFragment> create(
      Provider<BillingService> billingServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<GetBetcoinProductsInteractor> betcoinsForTicketsInteractorProvider,
      Provider<ShopVisitInteractor> shopVisitInteractorProvider,
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<DailyBonusService> dailyBonusServiceProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    return new ShopBetcoinsFragment_MembersInjector(billingServiceProvider, userServiceProvider, betcoinsForTicketsInteractorProvider, shopVisitInteractorProvider, userEventTrackingServiceProvider, firebaseRemoteConfigProvider, dailyBonusServiceProvider, exchangeTicketsInteractorProvider, analyticsServiceProvider, videoRewardServiceProvider);
  }

  /**
   * Calls get on each provider exactly once, in field order, and assigns the result. A provider
   * that throws stops injection partway and leaves the later fields unset, and a repeat call
   * overwrites every field with newly fetched values.
   */
  @Override
  public void injectMembers(ShopBetcoinsFragment instance) {
    injectBillingService(instance, billingServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectBetcoinsForTicketsInteractor(instance, betcoinsForTicketsInteractorProvider.get());
    injectShopVisitInteractor(instance, shopVisitInteractorProvider.get());
    injectUserEventTrackingService(instance, userEventTrackingServiceProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectDailyBonusService(instance, dailyBonusServiceProvider.get());
    injectExchangeTicketsInteractor(instance, exchangeTicketsInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  /**
   * Each static inject method sets one field with no checks, so a null argument is stored as null;
   * one dependency can be set this way without building the whole injector.
   */
  public static void injectBillingService(ShopBetcoinsFragment instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectUserService(ShopBetcoinsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The value is a GetBetcoinProductsInteractor even though the provider and the fragment field
   * are named betcoinsForTicketsInteractor.
   */
  public static void injectBetcoinsForTicketsInteractor(ShopBetcoinsFragment instance,
      GetBetcoinProductsInteractor betcoinsForTicketsInteractor) {
    instance.betcoinsForTicketsInteractor = betcoinsForTicketsInteractor;
  }

  public static void injectShopVisitInteractor(ShopBetcoinsFragment instance,
      ShopVisitInteractor shopVisitInteractor) {
    instance.shopVisitInteractor = shopVisitInteractor;
  }

  public static void injectUserEventTrackingService(ShopBetcoinsFragment instance,
      UserEventTrackingService userEventTrackingService) {
    instance.userEventTrackingService = userEventTrackingService;
  }

  /**
   * The remote config object is stored like any other dependency; nothing here fetches or
   * activates config values.
   */
  public static void injectFirebaseRemoteConfig(ShopBetcoinsFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectDailyBonusService(ShopBetcoinsFragment instance,
      DailyBonusService dailyBonusService) {
    instance.dailyBonusService = dailyBonusService;
  }

  public static void injectExchangeTicketsInteractor(ShopBetcoinsFragment instance,
      ExchangeTicketsInteractor exchangeTicketsInteractor) {
    instance.exchangeTicketsInteractor = exchangeTicketsInteractor;
  }

  public static void injectAnalyticsService(ShopBetcoinsFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectVideoRewardService(ShopBetcoinsFragment instance,
      VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
