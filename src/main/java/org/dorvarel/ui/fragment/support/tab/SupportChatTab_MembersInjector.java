/*
 * Fills the three interactor fields of a SupportChatTab for Dagger. The Providers are held from
 * construction. injectMembers draws one instance from each and passes it to the static setter for
 * that field, in the order user-info, message, send. The setters write directly into the tab's
 * package-visible fields, so any one field can be set on its own without an injector instance.
 */
package org.dorvarel.ui.fragment.support.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.messaging.GetSupportMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetSupportUserInfoInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SendSupportMessageInteractor;

public final class SupportChatTab_MembersInjector
    implements MembersInjector<SupportChatTab> {
  private final Provider<GetSupportUserInfoInteractor> getSupportUserInfoInteractorProvider;
  private final Provider<GetSupportMessageInteractor> getSupportMessageInteractorProvider;
  private final Provider<SendSupportMessageInteractor> sendSupportMessageInteractorProvider;

  public SupportChatTab_MembersInjector(
      Provider<GetSupportUserInfoInteractor> getSupportUserInfoInteractorProvider,
      Provider<GetSupportMessageInteractor> getSupportMessageInteractorProvider,
      Provider<SendSupportMessageInteractor> sendSupportMessageInteractorProvider) {
    this.getSupportUserInfoInteractorProvider = getSupportUserInfoInteractorProvider;
    this.getSupportMessageInteractorProvider = getSupportMessageInteractorProvider;
    this.sendSupportMessageInteractorProvider = sendSupportMessageInteractorProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SupportChatTab> create(
      Provider<GetSupportUserInfoInteractor> getSupportUserInfoInteractorProvider,
      Provider<GetSupportMessageInteractor> getSupportMessageInteractorProvider,
      Provider<SendSupportMessageInteractor> sendSupportMessageInteractorProvider) {
    return new SupportChatTab_MembersInjector(getSupportUserInfoInteractorProvider, getSupportMessageInteractorProvider, sendSupportMessageInteractorProvider);
  }

  @Override
  public void injectMembers(SupportChatTab instance) {
    // Each call draws fresh values from the Providers. Whether those are shared instances depends
    // on how the Providers are bound.
    injectGetSupportUserInfoInteractor(instance, getSupportUserInfoInteractorProvider.get());
    injectGetSupportMessageInteractor(instance, getSupportMessageInteractorProvider.get());
    injectSendSupportMessageInteractor(instance, sendSupportMessageInteractorProvider.get());
  }

  /**
   * Overwrites whatever the field held before, and stores the argument exactly as given.
   */
  public static void injectGetSupportUserInfoInteractor(SupportChatTab instance,
      GetSupportUserInfoInteractor getSupportUserInfoInteractor) {
    instance.getSupportUserInfoInteractor = getSupportUserInfoInteractor;
  }

  public static void injectGetSupportMessageInteractor(SupportChatTab instance,
      GetSupportMessageInteractor getSupportMessageInteractor) {
    instance.getSupportMessageInteractor = getSupportMessageInteractor;
  }

  public static void injectSendSupportMessageInteractor(SupportChatTab instance,
      SendSupportMessageInteractor sendSupportMessageInteractor) {
    instance.sendSupportMessageInteractor = sendSupportMessageInteractor;
  }
}
