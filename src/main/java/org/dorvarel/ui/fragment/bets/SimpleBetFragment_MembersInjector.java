/*
 * Fills the eight @Inject fields of SimpleBetFragment from one Provider per dependency. The
 * providers are captured by the constructor or create, and injectMembers calls get on each, in
 * field declaration order, passing the value to a static setter that assigns the field directly.
 * Each static setter can also be used alone to set a single field. The setters rely on the fields
 * being package-private and on this class sitting in the same package.
 */
package org.dorvarel.ui.fragment.bets;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.shop.UnlocksShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.user.UserService;

public final class SimpleBetFragment_MembersInjector
    implements MembersInjector<SimpleBetFragment> {
  /**
   * Each provider is kept so get is called at injection time rather than when this injector is
   * built; whether get returns a shared or new instance depends on the provider.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<SingleShopInteractor> singleShopInteractorProvider;

  private final Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider;

  private final Provider<UnlocksShopInteractor> unlocksShopInteractorProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SimpleBetFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<UnlocksShopInteractor> unlocksShopInteractorProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.singleShopInteractorProvider = singleShopInteractorProvider;
    this.exchangeTicketsInteractorProvider = exchangeTicketsInteractorProvider;
    this.unlocksShopInteractorProvider = unlocksShopInteractorProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<SimpleBetFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<UnlocksShopInteractor> unlocksShopInteractorProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SimpleBetFragment_MembersInjector(userServiceProvider, matchesDetailsRequestInteractorProvider, billingServiceProvider, singleShopInteractorProvider, exchangeTicketsInteractorProvider, unlocksShopInteractorProvider, firebaseRemoteConfigProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SimpleBetFragment instance) {
    // Fields are set one by one, so if a provider throws, the fields before it are already
    // assigned and the rest keep their old values.
    injectUserService(instance, userServiceProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    injectExchangeTicketsInteractor(instance, exchangeTicketsInteractorProvider.get());
    injectUnlocksShopInteractor(instance, unlocksShopInteractorProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, with no check of the value.
   */
  public static void injectUserService(SimpleBetFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectMatchesDetailsRequestInteractor(SimpleBetFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectBillingService(SimpleBetFragment instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectSingleShopInteractor(SimpleBetFragment instance,
      SingleShopInteractor singleShopInteractor) {
    instance.singleShopInteractor = singleShopInteractor;
  }

  public static void injectExchangeTicketsInteractor(SimpleBetFragment instance,
      ExchangeTicketsInteractor exchangeTicketsInteractor) {
    instance.exchangeTicketsInteractor = exchangeTicketsInteractor;
  }

  public static void injectUnlocksShopInteractor(SimpleBetFragment instance,
      UnlocksShopInteractor unlocksShopInteractor) {
    instance.unlocksShopInteractor = unlocksShopInteractor;
  }

  public static void injectFirebaseRemoteConfig(SimpleBetFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectAnalyticsService(SimpleBetFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
