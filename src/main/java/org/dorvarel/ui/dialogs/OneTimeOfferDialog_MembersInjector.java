/*
 * Fills the three @Inject fields of OneTimeOfferDialog from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers calls get once on each provider and hands
 * the result to the matching static setter, which writes the package-visible field directly. The
 * static setters can also be called alone to set a single field.
 */
package org.dorvarel.ui.dialogs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.user.UserService;

public final class OneTimeOfferDialog_MembersInjector implements MembersInjector<OneTimeOfferDialog> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that yields a shared instance depends on the bindings behind them.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public OneTimeOfferDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.userServiceProvider = userServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<OneTimeOfferDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new OneTimeOfferDialog_MembersInjector(userServiceProvider, billingServiceProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(OneTimeOfferDialog instance) {
    // The order is user service, billing service, then remote config. OneTimeOfferDialog.onCreate
    // needs all three set before it builds the offer and requests product details.
    injectUserService(instance, userServiceProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectUserService(OneTimeOfferDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectBillingService(OneTimeOfferDialog instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectFirebaseRemoteConfig(OneTimeOfferDialog instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
