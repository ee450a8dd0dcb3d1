/*
 * Fills the four injected fields of a CancelBetDialog: the user service, the two cancel
 * interactors and analytics. The constructor or create stores one Provider per dependency.
 * injectMembers calls get on each in a fixed order and hands the value to the matching static
 * inject method, which assigns the dialog's field directly. CancelBetDialog calls
 * getComponent().inject(this) in onCreate and uses these fields only after that call.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.shop.CancelBetInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetCancelBetInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class CancelBetDialog_MembersInjector implements MembersInjector<CancelBetDialog> {
  /**
   * Providers are final and set once; each injectMembers asks them again, so instance sharing is
   * decided by how they are bound.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<GetCancelBetInteractor> getCancelBetInteractorProvider;

  private final Provider<CancelBetInteractor> cancelBetInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CancelBetDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<GetCancelBetInteractor> getCancelBetInteractorProvider,
      Provider<CancelBetInteractor> cancelBetInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.getCancelBetInteractorProvider = getCancelBetInteractorProvider;
    this.cancelBetInteractorProvider = cancelBetInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * A plain factory that caches nothing; each call builds a new injector.
   */
  public static MembersInjector<CancelBetDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<GetCancelBetInteractor> getCancelBetInteractorProvider,
      Provider<CancelBetInteractor> cancelBetInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CancelBetDialog_MembersInjector(userServiceProvider, getCancelBetInteractorProvider, cancelBetInteractorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CancelBetDialog instance) {
    injectUserService(instance, userServiceProvider.get());
    injectGetCancelBetInteractor(instance, getCancelBetInteractorProvider.get());
    injectCancelBetInteractor(instance, cancelBetInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Assigns with no null check; the other inject methods below do the same for their own field.
   */
  public static void injectUserService(CancelBetDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGetCancelBetInteractor(CancelBetDialog instance,
      GetCancelBetInteractor getCancelBetInteractor) {
    instance.getCancelBetInteractor = getCancelBetInteractor;
  }

  public static void injectCancelBetInteractor(CancelBetDialog instance,
      CancelBetInteractor cancelBetInteractor) {
    instance.cancelBetInteractor = cancelBetInteractor;
  }

  public static void injectAnalyticsService(CancelBetDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
