/*
 * Fills the four @Inject fields of DeleteAccountTab from Providers. The constructor and create
 * only store the providers. injectMembers calls get() on each provider once per call and hands the
 * result to a static setter that writes the field directly. Direct writes work because the fields
 * are package-private and this class is in the same package. The static setters can also be called
 * alone to set a single field.
 */
package org.dorvarel.ui.fragment.support.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.CancelAccountDeletionRequestInteractor;
import org.dorvarel.model.remote.api.rest.user.GetDeleteAccountInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendDeleteAccountInteractor;
import org.dorvarel.services.user.UserService;

public final class DeleteAccountTab_MembersInjector implements MembersInjector<DeleteAccountTab> {
  /**
   * One provider per injected field. They are kept for the injector's lifetime and queried again
   * on every injectMembers call, so whether a tab gets a new or a shared object depends on each
   * provider.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<SendDeleteAccountInteractor> sendDeleteAccountInteractorProvider;

  private final Provider<CancelAccountDeletionRequestInteractor>
      cancelAccountDeletionRequestInteractorProvider;

  private final Provider<GetDeleteAccountInfoInteractor> getDeleteAccountInfoInteractorProvider;

  public DeleteAccountTab_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<SendDeleteAccountInteractor> sendDeleteAccountInteractorProvider,
      Provider<CancelAccountDeletionRequestInteractor>
          cancelAccountDeletionRequestInteractorProvider,
      Provider<GetDeleteAccountInfoInteractor> getDeleteAccountInfoInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.sendDeleteAccountInteractorProvider = sendDeleteAccountInteractorProvider;
    this.cancelAccountDeletionRequestInteractorProvider =
        cancelAccountDeletionRequestInteractorProvider;
    this.getDeleteAccountInfoInteractorProvider = getDeleteAccountInfoInteractorProvider;
  }

  /**
   * Same as calling the constructor. The arguments must be passed in the same order the
   * constructor expects.
   */
  public static MembersInjector<DeleteAccountTab> create(
      Provider<UserService> userServiceProvider,
      Provider<SendDeleteAccountInteractor> sendDeleteAccountInteractorProvider,
      Provider<CancelAccountDeletionRequestInteractor>
          cancelAccountDeletionRequestInteractorProvider,
      Provider<GetDeleteAccountInfoInteractor> getDeleteAccountInfoInteractorProvider) {
    return new DeleteAccountTab_MembersInjector(
        userServiceProvider,
        sendDeleteAccountInteractorProvider,
        cancelAccountDeletionRequestInteractorProvider,
        getDeleteAccountInfoInteractorProvider);
  }

  @Override
  public void injectMembers(DeleteAccountTab instance) {
    // The fields are filled in a fixed order: userService first, then the send, cancel and status
    // interactors. Each get() runs just before its field is written, and none of the values is
    // checked for null.
    injectUserService(instance, userServiceProvider.get());
    injectSendDeleteAccountInteractor(instance, sendDeleteAccountInteractorProvider.get());
    injectCancelAccountDeletionRequestInteractor(
        instance, cancelAccountDeletionRequestInteractorProvider.get());
    injectGetDeleteAccountInfoInteractor(instance, getDeleteAccountInfoInteractorProvider.get());
  }

  /**
   * Plain field write with no check, so passing null leaves userService null for onCreateView.
   */
  public static void injectUserService(DeleteAccountTab instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSendDeleteAccountInteractor(
      DeleteAccountTab instance, SendDeleteAccountInteractor sendDeleteAccountInteractor) {
    instance.sendDeleteAccountInteractor = sendDeleteAccountInteractor;
  }

  public static void injectCancelAccountDeletionRequestInteractor(
      DeleteAccountTab instance,
      CancelAccountDeletionRequestInteractor cancelAccountDeletionRequestInteractor) {
    instance.cancelAccountDeletionRequestInteractor = cancelAccountDeletionRequestInteractor;
  }

  public static void injectGetDeleteAccountInfoInteractor(
      DeleteAccountTab instance,
      GetDeleteAccountInfoInteractor getDeleteAccountInfoInteractor) {
    instance.getDeleteAccountInfoInteractor = getDeleteAccountInfoInteractor;
  }
}
