/*
 * Fills the two injected fields of a FeedbackTab for Dagger. The constructor keeps one Provider
 * per dependency. injectMembers asks each Provider for an instance and hands it to the matching
 * static setter, which writes it straight into the tab's field.
 */
package org.dorvarel.ui.fragment.support.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.SendReportInteractor;
import org.dorvarel.services.user.UserService;

public final class FeedbackTab_MembersInjector
    implements MembersInjector<FeedbackTab> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<SendReportInteractor> sendReportInteractorProvider;

  public FeedbackTab_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<SendReportInteractor> sendReportInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.sendReportInteractorProvider = sendReportInteractorProvider;
  }

  public static MembersInjector<FeedbackTab> create(
      Provider<UserService> userServiceProvider,
      Provider<SendReportInteractor> sendReportInteractorProvider) {
    return new FeedbackTab_MembersInjector(userServiceProvider, sendReportInteractorProvider);
  }

  @Override
  public void injectMembers(FeedbackTab instance) {
    injectUserService(instance, userServiceProvider.get());
    injectSendReportInteractor(instance, sendReportInteractorProvider.get());
  }

  /**
   * This setter is static, so one field can be set without building an injector. The instance must
   * not be null.
   */
  public static void injectUserService(FeedbackTab instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSendReportInteractor(FeedbackTab instance,
      SendReportInteractor sendReportInteractor) {
    instance.sendReportInteractor = sendReportInteractor;
  }
}
