/*
 * Supplies MessageChainsFragment with its chat service and two interactors, one for listing chats
 * and one for searching users by name. The three providers are captured once. Each injectMembers
 * call takes a value from every provider and writes it into the fragment's field through the
 * matching static method.
 */
package org.dorvarel.ui.fragment.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.messaging.GetChatsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SearchUsersByNameInteractor;
import org.dorvarel.services.chats.ChatService;

public final class MessageChainsFragment_MembersInjector
    implements MembersInjector<MessageChainsFragment> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<GetChatsInteractor> getChatsInteractorProvider;

  private final Provider<SearchUsersByNameInteractor> searchUsersByNameInteractorProvider;

  /**
   * The parameter order here, with the chat service first, differs from the field order in the
   * fragment. create follows this order, and because the three types differ, a mix-up fails to
   * compile.
   */
  public MessageChainsFragment_MembersInjector(
      Provider<ChatService> chatServiceProvider,
      Provider<GetChatsInteractor> getChatsInteractorProvider,
      Provider<SearchUsersByNameInteractor> searchUsersByNameInteractorProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.getChatsInteractorProvider = getChatsInteractorProvider;
    this.searchUsersByNameInteractorProvider = searchUsersByNameInteractorProvider;
  }

  public static MembersInjector<MessageChainsFragment> create(
      Provider<ChatService> chatServiceProvider,
      Provider<GetChatsInteractor> getChatsInteractorProvider,
      Provider<SearchUsersByNameInteractor> searchUsersByNameInteractorProvider) {
    return new MessageChainsFragment_MembersInjector(
        chatServiceProvider, getChatsInteractorProvider, searchUsersByNameInteractorProvider);
  }

  /**
   * These fields must be set before the fragment's onViewCreated, which uses getChatsInteractor
   * for the first load.
   */
  @Override
  public void injectMembers(MessageChainsFragment instance) {
    injectChatService(instance, chatServiceProvider.get());
    injectGetChatsInteractor(instance, getChatsInteractorProvider.get());
    injectSearchUsersByNameInteractor(instance, searchUsersByNameInteractorProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so each static method replaces only the one
   * dependency it names.
   */
  public static void injectChatService(MessageChainsFragment instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectGetChatsInteractor(
      MessageChainsFragment instance, GetChatsInteractor getChatsInteractor) {
    instance.getChatsInteractor = getChatsInteractor;
  }

  public static void injectSearchUsersByNameInteractor(
      MessageChainsFragment instance, SearchUsersByNameInteractor searchUsersByNameInteractor) {
    instance.searchUsersByNameInteractor = searchUsersByNameInteractor;
  }
}
