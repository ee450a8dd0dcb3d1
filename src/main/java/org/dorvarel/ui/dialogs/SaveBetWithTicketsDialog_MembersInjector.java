/*
 * Fills the four injected fields of a SaveBetWithTicketsDialog from providers. create wraps the
 * providers in an injector. injectMembers asks each provider for an instance and writes it through
 * the matching static setter, and those setters can also be used one at a time. The dialog's
 * onCreate loads data through the injected interactors, so those fields must be set before it
 * does.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.bets.GetSavingBetInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.SaveBetInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class SaveBetWithTicketsDialog_MembersInjector implements MembersInjector<SaveBetWithTicketsDialog> {
  /**
   * Providers are kept instead of instances, so no dependency is obtained until injectMembers
   * runs.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<GetSavingBetInfoInteractor> getSavingBetInfoInteractorProvider;

  private final Provider<SaveBetInteractor> saveBetInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SaveBetWithTicketsDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<GetSavingBetInfoInteractor> getSavingBetInfoInteractorProvider,
      Provider<SaveBetInteractor> saveBetInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.getSavingBetInfoInteractorProvider = getSavingBetInfoInteractorProvider;
    this.saveBetInteractorProvider = saveBetInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<SaveBetWithTicketsDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<GetSavingBetInfoInteractor> getSavingBetInfoInteractorProvider,
      Provider<SaveBetInteractor> saveBetInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SaveBetWithTicketsDialog_MembersInjector(userServiceProvider, getSavingBetInfoInteractorProvider, saveBetInteractorProvider, analyticsServiceProvider);
  }

  /**
   * Calls get() on every provider each time, in this order: user service, price interactor, save
   * interactor, analytics service. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(SaveBetWithTicketsDialog instance) {
    injectUserService(instance, userServiceProvider.get());
    injectGetSavingBetInfoInteractor(instance, getSavingBetInfoInteractorProvider.get());
    injectSaveBetInteractor(instance, saveBetInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Writes the field directly, which works only because the dialog's injected fields have package
   * access and this class is in the same package.
   */
  public static void injectUserService(SaveBetWithTicketsDialog instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectGetSavingBetInfoInteractor(SaveBetWithTicketsDialog instance,
      GetSavingBetInfoInteractor getSavingBetInfoInteractor) {
    instance.getSavingBetInfoInteractor = getSavingBetInfoInteractor;
  }

  public static void injectSaveBetInteractor(SaveBetWithTicketsDialog instance,
      SaveBetInteractor saveBetInteractor) {
    instance.saveBetInteractor = saveBetInteractor;
  }

  public static void injectAnalyticsService(SaveBetWithTicketsDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
