/*
 * Copies eleven dependencies into the package-visible fields of a LiveMatchBettingArenaFragment.
 * The providers come in once, through create or the constructor, and are kept for the injector's
 * lifetime. Each call to injectMembers asks every provider for a value and passes it to a matching
 * static setter, which assigns the fragment field directly. The static setters can also be called
 * on their own to set a single field without a provider. The fields are assigned by direct access,
 * so the fragment's fields must not be private and the fragment must stay in this package.
 */
package org.dorvarel.ui.fragment.matches.details.sections;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.analytics.GetPromoBannerForMatchInteractor;
import org.dorvarel.model.remote.api.rest.analytics.TrackPromoClickInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

public final class LiveMatchBettingArenaFragment_MembersInjector implements MembersInjector<LiveMatchBettingArenaFragment> {
  /**
   * A provider is stored rather than a ready instance, so nothing is resolved until injectMembers
   * runs. Whether each get() returns a shared or a new object depends on how the binding is
   * scoped, not on this class.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<SingleShopInteractor> singleShopInteractorProvider;

  private final Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider;

  private final Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider;

  private final Provider<TrackPromoClickInteractor> trackPromoClickInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  /**
   * Only stores the eleven providers and calls none of them. A provider that cannot supply a value
   * therefore fails at the first injection, not here.
   */
  public LiveMatchBettingArenaFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider,
      Provider<TrackPromoClickInteractor> trackPromoClickInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.betListAppenderProvider = betListAppenderProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.singleShopInteractorProvider = singleShopInteractorProvider;
    this.exchangeTicketsInteractorProvider = exchangeTicketsInteractorProvider;
    this.getPromoBannerForMatchInteractorProvider = getPromoBannerForMatchInteractorProvider;
    this.trackPromoClickInteractorProvider = trackPromoClickInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same positional order and
   * returns the result typed as the library's MembersInjector interface.
   */
  public static MembersInjector<LiveMatchBettingArenaFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider,
      Provider<TrackPromoClickInteractor> trackPromoClickInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    return new LiveMatchBettingArenaFragment_MembersInjector(userServiceProvider, matchesDetailsRequestInteractorProvider, billingServiceProvider, betListAppenderProvider, firebaseRemoteConfigProvider, singleShopInteractorProvider, exchangeTicketsInteractorProvider, getPromoBannerForMatchInteractorProvider, trackPromoClickInteractorProvider, analyticsServiceProvider, videoRewardServiceProvider);
  }

  /**
   * Runs one get() per provider per call, in field declaration order. Calling it twice on the same
   * fragment reassigns all eleven fields with whatever the providers return the second time. If a
   * provider throws partway through, the fields assigned before it stay set and the later ones
   * keep their old values.
   */
  @Override
  public void injectMembers(LiveMatchBettingArenaFragment instance) {
    // User service first; the order only matters for which fields are already set when a later
    // provider throws.
    injectUserService(instance, userServiceProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    injectExchangeTicketsInteractor(instance, exchangeTicketsInteractorProvider.get());
    injectGetPromoBannerForMatchInteractor(instance, getPromoBannerForMatchInteractorProvider.get());
    injectTrackPromoClickInteractor(instance, trackPromoClickInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  /**
   * Stores the argument as is, including null. No provider is involved, so a caller can set this
   * one field on its own.
   */
  public static void injectUserService(LiveMatchBettingArenaFragment instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectMatchesDetailsRequestInteractor(
      LiveMatchBettingArenaFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectBillingService(LiveMatchBettingArenaFragment instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectBetListAppender(LiveMatchBettingArenaFragment instance,
      BetListAppender betListAppender) {
    instance.betListAppender = betListAppender;
  }

  /**
   * The remote config instance comes from the same provider mechanism as the app's own services.
   * This setter treats it like any other field.
   */
  public static void injectFirebaseRemoteConfig(LiveMatchBettingArenaFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectSingleShopInteractor(LiveMatchBettingArenaFragment instance,
      SingleShopInteractor singleShopInteractor) {
    instance.singleShopInteractor = singleShopInteractor;
  }

  public static void injectExchangeTicketsInteractor(LiveMatchBettingArenaFragment instance,
      ExchangeTicketsInteractor exchangeTicketsInteractor) {
    instance.exchangeTicketsInteractor = exchangeTicketsInteractor;
  }

  public static void injectGetPromoBannerForMatchInteractor(
      LiveMatchBettingArenaFragment instance,
      GetPromoBannerForMatchInteractor getPromoBannerForMatchInteractor) {
    instance.getPromoBannerForMatchInteractor = getPromoBannerForMatchInteractor;
  }

  public static void injectTrackPromoClickInteractor(LiveMatchBettingArenaFragment instance,
      TrackPromoClickInteractor trackPromoClickInteractor) {
    instance.trackPromoClickInteractor = trackPromoClickInteractor;
  }

  public static void injectAnalyticsService(LiveMatchBettingArenaFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Last field in the injection order, so it is set only after all ten earlier providers have
   * returned.
   */
  public static void injectVideoRewardService(LiveMatchBettingArenaFragment instance,
      VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
