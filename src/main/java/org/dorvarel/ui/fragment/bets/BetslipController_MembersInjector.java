/*
 * Dagger members injector for BetslipController. It holds one provider for each of the fifteen
 * @Inject fields. On injectMembers it asks each provider for an instance and writes it into the
 * matching controller field. The static inject methods each assign a single field directly, so
 * they can also be called on their own.
 */
package org.dorvarel.ui.fragment.bets;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.betslip.GrabbedBetInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyBetslipInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.tips.GetTipsInteractor;
import org.dorvarel.model.remote.api.rest.tips.PlaceTipInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.BetsListInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.challenge.ChallengeTourInfoProvider;
import org.dorvarel.services.user.UserService;

public final class BetslipController_MembersInjector implements MembersInjector<BetslipController> {
  /**
   * Providers are stored as given and queried only when injectMembers runs, not at construction.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<MyInfoInteractor> myInfoInteractorProvider;

  private final Provider<BetsListInteractor> betsListInteractorProvider;

  private final Provider<GrabbedBetInteractor> grabbedBetInteractorProvider;

  /**
   * Supplies EnergyBetslipInteractor instances even though the name omits that prefix; they go
   * into the controller's betslipInteractor field.
   */
  private final Provider<EnergyBetslipInteractor> betslipInteractorProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<PlaceTipInteractor> placeTipInteractorProvider;

  private final Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider;

  private final Provider<SingleShopInteractor> singleShopInteractorProvider;

  private final Provider<GetTipsInteractor> getTipsInteractorProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  /**
   * Unlike the other fields, the name has no extra Provider suffix. It is still a javax.inject
   * Provider that yields ChallengeTourInfoProvider instances, not an instance itself.
   */
  private final Provider<ChallengeTourInfoProvider> challengeTourInfoProvider;

  private final Provider<UserEventTrackingService> userEventTrackingServiceProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Arguments are stored without null checks. A null provider surfaces only later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public BetslipController_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<MyInfoInteractor> myInfoInteractorProvider,
      Provider<BetsListInteractor> betsListInteractorProvider,
      Provider<GrabbedBetInteractor> grabbedBetInteractorProvider,
      Provider<EnergyBetslipInteractor> betslipInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<PlaceTipInteractor> placeTipInteractorProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<GetTipsInteractor> getTipsInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<ChallengeTourInfoProvider> challengeTourInfoProvider,
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.myInfoInteractorProvider = myInfoInteractorProvider;
    this.betsListInteractorProvider = betsListInteractorProvider;
    this.grabbedBetInteractorProvider = grabbedBetInteractorProvider;
    this.betslipInteractorProvider = betslipInteractorProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.placeTipInteractorProvider = placeTipInteractorProvider;
    this.exchangeTicketsInteractorProvider = exchangeTicketsInteractorProvider;
    this.singleShopInteractorProvider = singleShopInteractorProvider;
    this.getTipsInteractorProvider = getTipsInteractorProvider;
    this.betListAppenderProvider = betListAppenderProvider;
    this.challengeTourInfoProvider = challengeTourInfoProvider;
    this.userEventTrackingServiceProvider = userEventTrackingServiceProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static factory taking the same fifteen providers in the same order; it only forwards them to
   * the constructor.
   */
  public static MembersInjector<BetslipController> create(Provider<UserService> userServiceProvider,
      Provider<MyInfoInteractor> myInfoInteractorProvider,
      Provider<BetsListInteractor> betsListInteractorProvider,
      Provider<GrabbedBetInteractor> grabbedBetInteractorProvider,
      Provider<EnergyBetslipInteractor> betslipInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<PlaceTipInteractor> placeTipInteractorProvider,
      Provider<ExchangeTicketsInteractor> exchangeTicketsInteractorProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<GetTipsInteractor> getTipsInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<ChallengeTourInfoProvider> challengeTourInfoProvider,
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // All fifteen provider types are distinct, so passing two arguments in swapped positions fails
    // to compile rather than injecting the wrong object.
    return new BetslipController_MembersInjector(userServiceProvider, myInfoInteractorProvider, betsListInteractorProvider, grabbedBetInteractorProvider, betslipInteractorProvider, billingServiceProvider, placeTipInteractorProvider, exchangeTicketsInteractorProvider, singleShopInteractorProvider, getTipsInteractorProvider, betListAppenderProvider, challengeTourInfoProvider, userEventTrackingServiceProvider, firebaseRemoteConfigProvider, analyticsServiceProvider);
  }

  /**
   * Each call queries every provider once, so injecting the same controller twice replaces all
   * fifteen fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(BetslipController instance) {
    // Fields are filled one at a time in this order. If a provider throws, the fields set before
    // it keep their new values and the later fields are left untouched.
    injectUserService(instance, userServiceProvider.get());
    injectMyInfoInteractor(instance, myInfoInteractorProvider.get());
    injectBetsListInteractor(instance, betsListInteractorProvider.get());
    injectGrabbedBetInteractor(instance, grabbedBetInteractorProvider.get());
    injectBetslipInteractor(instance, betslipInteractorProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectPlaceTipInteractor(instance, placeTipInteractorProvider.get());
    injectExchangeTicketsInteractor(instance, exchangeTicketsInteractorProvider.get());
    injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    injectGetTipsInteractor(instance, getTipsInteractorProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
    injectChallengeTourInfoProvider(instance, challengeTourInfoProvider.get());
    injectUserEventTrackingService(instance, userEventTrackingServiceProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Each static inject method writes one package-visible field of BetslipController. Those fields
   * must therefore stay non-private, and the controller must stay in
   * org.dorvarel.ui.fragment.bets.
   */
  public static void injectUserService(BetslipController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectMyInfoInteractor(BetslipController instance,
      MyInfoInteractor myInfoInteractor) {
    instance.myInfoInteractor = myInfoInteractor;
  }

  public static void injectBetsListInteractor(BetslipController instance,
      BetsListInteractor betsListInteractor) {
    instance.betsListInteractor = betsListInteractor;
  }

  public static void injectGrabbedBetInteractor(BetslipController instance,
      GrabbedBetInteractor grabbedBetInteractor) {
    instance.grabbedBetInteractor = grabbedBetInteractor;
  }

  /**
   * The parameter type is EnergyBetslipInteractor, so the controller's betslipInteractor field
   * must be able to hold that type.
   */
  public static void injectBetslipInteractor(BetslipController instance,
      EnergyBetslipInteractor betslipInteractor) {
    instance.betslipInteractor = betslipInteractor;
  }

  public static void injectBillingService(BetslipController instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectPlaceTipInteractor(BetslipController instance,
      PlaceTipInteractor placeTipInteractor) {
    instance.placeTipInteractor = placeTipInteractor;
  }

  public static void injectExchangeTicketsInteractor(BetslipController instance,
      ExchangeTicketsInteractor exchangeTicketsInteractor) {
    instance.exchangeTicketsInteractor = exchangeTicketsInteractor;
  }

  public static void injectSingleShopInteractor(BetslipController instance,
      SingleShopInteractor singleShopInteractor) {
    instance.singleShopInteractor = singleShopInteractor;
  }

  public static void injectGetTipsInteractor(BetslipController instance,
      GetTipsInteractor getTipsInteractor) {
    instance.getTipsInteractor = getTipsInteractor;
  }

  public static void injectBetListAppender(BetslipController instance,
      BetListAppender betListAppender) {
    instance.betListAppender = betListAppender;
  }

  public static void injectChallengeTourInfoProvider(BetslipController instance,
      ChallengeTourInfoProvider challengeTourInfoProvider) {
    instance.challengeTourInfoProvider = challengeTourInfoProvider;
  }

  public static void injectUserEventTrackingService(BetslipController instance,
      UserEventTrackingService userEventTrackingService) {
    instance.userEventTrackingService = userEventTrackingService;
  }

  public static void injectFirebaseRemoteConfig(BetslipController instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  /**
   * Called last by injectMembers, so analyticsService is set only after every earlier provider has
   * returned without throwing.
   */
  public static void injectAnalyticsService(BetslipController instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
