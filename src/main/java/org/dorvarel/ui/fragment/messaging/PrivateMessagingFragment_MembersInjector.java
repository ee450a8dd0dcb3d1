/*
 * Fills the four injectable fields of a PrivateMessagingFragment, following Dagger's
 * MembersInjector contract. The constructor or create keeps one provider per field, and each
 * injectMembers call asks every provider for a value and hands it to the matching static setter.
 * The setters assign the fragment's fields directly, so those fields must stay non-private and in
 * this package for these assignments to compile.
 */
package org.dorvarel.ui.fragment.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.messaging.GetMessagingUserInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetPrivateMessagesInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SendPrivateMessasgesInteractor;
import org.dorvarel.services.chats.ChatService;

public final class PrivateMessagingFragment_MembersInjector implements MembersInjector<PrivateMessagingFragment> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<GetPrivateMessagesInteractor> getPrivateMessagesInteractorProvider;

  private final Provider<SendPrivateMessasgesInteractor> sendPrivateMessasgesInteractorProvider;

  private final Provider<GetMessagingUserInteractor> getMessagingUserInteractorProvider;

  public PrivateMessagingFragment_MembersInjector(
      Provider<ChatService> chatServiceProvider,
      Provider<GetPrivateMessagesInteractor> getPrivateMessagesInteractorProvider,
      Provider<SendPrivateMessasgesInteractor> sendPrivateMessasgesInteractorProvider,
      Provider<GetMessagingUserInteractor> getMessagingUserInteractorProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.getPrivateMessagesInteractorProvider = getPrivateMessagesInteractorProvider;
    this.sendPrivateMessasgesInteractorProvider = sendPrivateMessasgesInteractorProvider;
    this.getMessagingUserInteractorProvider = getMessagingUserInteractorProvider;
  }

  /**
   * Does the same as calling the constructor, but returns only the MembersInjector interface, so
   * callers depend on the contract rather than on this class.
   */
  public static MembersInjector<PrivateMessagingFragment> create(
      Provider<ChatService> chatServiceProvider,
      Provider<GetPrivateMessagesInteractor> getPrivateMessagesInteractorProvider,
      Provider<SendPrivateMessasgesInteractor> sendPrivateMessasgesInteractorProvider,
      Provider<GetMessagingUserInteractor> getMessagingUserInteractorProvider) {
    return new PrivateMessagingFragment_MembersInjector(chatServiceProvider, getPrivateMessagesInteractorProvider, sendPrivateMessasgesInteractorProvider, getMessagingUserInteractorProvider);
  }

  /**
   * Calls get() on each provider at injection time, so each fragment receives whatever its binding
   * yields at that moment. The four assignments do not read each other, and injecting the same
   * fragment twice overwrites every field.
   */
  @Override
  public void injectMembers(PrivateMessagingFragment instance) {
    injectChatService(instance, chatServiceProvider.get());
    injectGetPrivateMessagesInteractor(instance, getPrivateMessagesInteractorProvider.get());
    injectSendPrivateMessasgesInteractor(instance, sendPrivateMessasgesInteractorProvider.get());
    injectGetMessagingUserInteractor(instance, getMessagingUserInteractorProvider.get());
  }

  /**
   * Public static setters let a caller inject one field without building a MembersInjector. The
   * argument is stored as given, including null.
   */
  public static void injectChatService(PrivateMessagingFragment instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectGetPrivateMessagesInteractor(PrivateMessagingFragment instance,
      GetPrivateMessagesInteractor getPrivateMessagesInteractor) {
    instance.getPrivateMessagesInteractor = getPrivateMessagesInteractor;
  }

  public static void injectSendPrivateMessasgesInteractor(PrivateMessagingFragment instance,
      SendPrivateMessasgesInteractor sendPrivateMessasgesInteractor) {
    instance.sendPrivateMessasgesInteractor = sendPrivateMessasgesInteractor;
  }

  public static void injectGetMessagingUserInteractor(PrivateMessagingFragment instance,
      GetMessagingUserInteractor getMessagingUserInteractor) {
    instance.getMessagingUserInteractor = getMessagingUserInteractor;
  }
}
