/*
 * Fills a RateDialog's injected fields from two providers. create wraps the providers in an
 * injector. injectMembers asks each provider for an instance and passes it to the matching static
 * setter, which writes the dialog's package-visible field. The static setters can also be called
 * alone to set a single field.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.SendReportInteractor;
import org.dorvarel.services.user.UserService;

public final class RateDialog_MembersInjector implements MembersInjector<RateDialog> {
  /**
   * Providers are kept instead of instances, so nothing is obtained until injectMembers runs.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<SendReportInteractor> sendReportInteractorProvider;

  public RateDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<SendReportInteractor> sendReportInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.sendReportInteractorProvider = sendReportInteractorProvider;
  }

  public static MembersInjector<RateDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<SendReportInteractor> sendReportInteractorProvider) {
    return new RateDialog_MembersInjector(userServiceProvider, sendReportInteractorProvider);
  }

  /**
   * Calls get() on each provider every time it runs, so the dialog receives whatever instance the
   * provider returns at that moment. userService is set before sendReportInteractor.
   */
  @Override
  public void injectMembers(RateDialog instance) {
    injectUserService(instance, userServiceProvider.get());
    injectSendReportInteractor(instance, sendReportInteractorProvider.get());
  }

  public static void injectUserService(RateDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSendReportInteractor(RateDialog instance,
      SendReportInteractor sendReportInteractor) {
    instance.sendReportInteractor = sendReportInteractor;
  }
}
