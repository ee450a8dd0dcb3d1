/*
 * Sets the injected fields of a CompetitionTab from providers. The constructor or create stores
 * one provider per dependency, and injectMembers calls get on each and hands the value to a
 * matching static setter. The setters write the fields directly, which is why those fields in
 * CompetitionTab are not private. Values are obtained only at injection time, in the order the
 * fields are declared.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetActiveCompetitionsWithBetsInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyCompetitionAcceptInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.sharedPref.CompetitionSharedPrefWrapper;

/**
 * Holds one final provider for each injected field of CompetitionTab, all set once in the
 * constructor.
 */
public final class CompetitionTab_MembersInjector implements MembersInjector<CompetitionTab> {
  private final Provider<GetActiveCompetitionsWithBetsInteractor> getCompetitionsActiveInteractorProvider;

  private final Provider<EnergyCompetitionAcceptInteractor> competitionAcceptInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<SingleShopInteractor> singleShopInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CompetitionSharedPrefWrapper> competitionSharedPrefWrapperProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injectMembers runs.
   */
  public CompetitionTab_MembersInjector(
      Provider<GetActiveCompetitionsWithBetsInteractor>
          getCompetitionsActiveInteractorProvider,
      Provider<EnergyCompetitionAcceptInteractor> competitionAcceptInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CompetitionSharedPrefWrapper> competitionSharedPrefWrapperProvider) {
    this.getCompetitionsActiveInteractorProvider = getCompetitionsActiveInteractorProvider;
    this.competitionAcceptInteractorProvider = competitionAcceptInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.singleShopInteractorProvider = singleShopInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.competitionSharedPrefWrapperProvider = competitionSharedPrefWrapperProvider;
  }

  /**
   * Static factory doing the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CompetitionTab> create(
      Provider<GetActiveCompetitionsWithBetsInteractor>
          getCompetitionsActiveInteractorProvider,
      Provider<EnergyCompetitionAcceptInteractor> competitionAcceptInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SingleShopInteractor> singleShopInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CompetitionSharedPrefWrapper> competitionSharedPrefWrapperProvider) {
    return new CompetitionTab_MembersInjector(
        getCompetitionsActiveInteractorProvider,
        competitionAcceptInteractorProvider,
        userServiceProvider,
        billingServiceProvider,
        firebaseRemoteConfigProvider,
        singleShopInteractorProvider,
        analyticsServiceProvider,
        competitionSharedPrefWrapperProvider);
  }

  @Override
  public void injectMembers(CompetitionTab instance) {
    injectGetCompetitionsActiveInteractor(
        instance, getCompetitionsActiveInteractorProvider.get());
    injectCompetitionAcceptInteractor(
        instance, competitionAcceptInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectCompetitionSharedPrefWrapper(instance, competitionSharedPrefWrapperProvider.get());
  }

  /**
   * Each static setter assigns a single field and can also be called on its own to set one
   * dependency without the others.
   */
  public static void injectGetCompetitionsActiveInteractor(CompetitionTab instance,
      GetActiveCompetitionsWithBetsInteractor getCompetitionsActiveInteractor) {
    instance.getCompetitionsActiveInteractor = getCompetitionsActiveInteractor;
  }

  public static void injectCompetitionAcceptInteractor(CompetitionTab instance,
      EnergyCompetitionAcceptInteractor competitionAcceptInteractor) {
    instance.competitionAcceptInteractor = competitionAcceptInteractor;
  }

  /**
   * Sets the user service, which CompetitionTab.onCreate reads for the user id, odd type and
   * energy checks.
   */
  public static void injectUserService(CompetitionTab instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectBillingService(CompetitionTab instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectFirebaseRemoteConfig(CompetitionTab instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectSingleShopInteractor(CompetitionTab instance,
      SingleShopInteractor singleShopInteractor) {
    instance.singleShopInteractor = singleShopInteractor;
  }

  public static void injectAnalyticsService(CompetitionTab instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectCompetitionSharedPrefWrapper(CompetitionTab instance,
      CompetitionSharedPrefWrapper competitionSharedPrefWrapper) {
    instance.competitionSharedPrefWrapper = competitionSharedPrefWrapper;
  }
}
