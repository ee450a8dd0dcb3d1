/*
 * Fills the seven injectable fields of a PublicMessagingFragment, following Dagger's
 * MembersInjector contract. The constructor or create keeps one provider per field. injectMembers
 * then pulls a value from each provider and passes it to a static setter that assigns the
 * fragment's package-visible field. The fragment's onCreate calls its component's inject before
 * building the ReactionsPopup, because the popup takes getAllReactionsInteractor from a field this
 * class fills.
 */
package org.dorvarel.ui.fragment.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.messaging.DeleteReactionToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetAllReactionsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetPublicChatMessagesInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PostReactionToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SendPublicChatMessageInteractor;
import org.dorvarel.services.user.UserService;

public final class PublicMessagingFragment_MembersInjector implements MembersInjector<PublicMessagingFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<GetAllReactionsInteractor> getAllReactionsInteractorProvider;

  private final Provider<GetPublicChatMessagesInteractor> getPublicChatMessagesInteractorProvider;

  private final Provider<SendPublicChatMessageInteractor> sendPublicChatMessageInteractorProvider;

  private final Provider<PostReactionToMessageInteractor> postReactionToMessageInteractorProvider;

  private final Provider<DeleteReactionToMessageInteractor> deleteReactionToMessageInteractorProvider;

  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  /**
   * Providers are only stored here, not called, so no dependency is obtained until injectMembers
   * runs.
   */
  public PublicMessagingFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<GetAllReactionsInteractor> getAllReactionsInteractorProvider,
      Provider<GetPublicChatMessagesInteractor> getPublicChatMessagesInteractorProvider,
      Provider<SendPublicChatMessageInteractor> sendPublicChatMessageInteractorProvider,
      Provider<PostReactionToMessageInteractor> postReactionToMessageInteractorProvider,
      Provider<DeleteReactionToMessageInteractor> deleteReactionToMessageInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.getAllReactionsInteractorProvider = getAllReactionsInteractorProvider;
    this.getPublicChatMessagesInteractorProvider = getPublicChatMessagesInteractorProvider;
    this.sendPublicChatMessageInteractorProvider = sendPublicChatMessageInteractorProvider;
    this.postReactionToMessageInteractorProvider = postReactionToMessageInteractorProvider;
    this.deleteReactionToMessageInteractorProvider = deleteReactionToMessageInteractorProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  /**
   * A static factory that forwards to the constructor and exposes only the MembersInjector
   * interface.
   */
  public static MembersInjector<PublicMessagingFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<GetAllReactionsInteractor> getAllReactionsInteractorProvider,
      Provider<GetPublicChatMessagesInteractor> getPublicChatMessagesInteractorProvider,
      Provider<SendPublicChatMessageInteractor> sendPublicChatMessageInteractorProvider,
      Provider<PostReactionToMessageInteractor> postReactionToMessageInteractorProvider,
      Provider<DeleteReactionToMessageInteractor> deleteReactionToMessageInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new PublicMessagingFragment_MembersInjector(userServiceProvider, getAllReactionsInteractorProvider, getPublicChatMessagesInteractorProvider, sendPublicChatMessageInteractorProvider, postReactionToMessageInteractorProvider, deleteReactionToMessageInteractorProvider, matchesDetailsRequestInteractorProvider);
  }

  /**
   * Asks each provider once per call. Injecting the same fragment again asks every provider anew
   * and overwrites all seven fields with the new values. No assignment reads another field, so
   * their order does not change the result.
   */
  @Override
  public void injectMembers(PublicMessagingFragment instance) {
    injectUserService(instance, userServiceProvider.get());
    injectGetAllReactionsInteractor(instance, getAllReactionsInteractorProvider.get());
    injectGetPublicChatMessagesInteractor(instance, getPublicChatMessagesInteractorProvider.get());
    injectSendPublicChatMessageInteractor(instance, sendPublicChatMessageInteractorProvider.get());
    injectPostReactionToMessageInteractor(instance, postReactionToMessageInteractorProvider.get());
    injectDeleteReactionToMessageInteractor(instance, deleteReactionToMessageInteractorProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  /**
   * Each static setter assigns one field and does nothing else, so a caller can inject a single
   * dependency, such as a replacement UserService, without supplying the others.
   */
  public static void injectUserService(PublicMessagingFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGetAllReactionsInteractor(PublicMessagingFragment instance,
      GetAllReactionsInteractor getAllReactionsInteractor) {
    instance.getAllReactionsInteractor = getAllReactionsInteractor;
  }

  public static void injectGetPublicChatMessagesInteractor(PublicMessagingFragment instance,
      GetPublicChatMessagesInteractor getPublicChatMessagesInteractor) {
    instance.getPublicChatMessagesInteractor = getPublicChatMessagesInteractor;
  }

  public static void injectSendPublicChatMessageInteractor(PublicMessagingFragment instance,
      SendPublicChatMessageInteractor sendPublicChatMessageInteractor) {
    instance.sendPublicChatMessageInteractor = sendPublicChatMessageInteractor;
  }

  /**
   * The post and delete reaction interactors are separate fields, yet the fragment routes both
   * replies to the same onReactionPublished listener.
   */
  public static void injectPostReactionToMessageInteractor(PublicMessagingFragment instance,
      PostReactionToMessageInteractor postReactionToMessageInteractor) {
    instance.postReactionToMessageInteractor = postReactionToMessageInteractor;
  }

  public static void injectDeleteReactionToMessageInteractor(PublicMessagingFragment instance,
      DeleteReactionToMessageInteractor deleteReactionToMessageInteractor) {
    instance.deleteReactionToMessageInteractor = deleteReactionToMessageInteractor;
  }

  /**
   * The match details interactor feeds the fragment's header. The fragment reads it in
   * onViewCreated, which runs after onCreate has injected it.
   */
  public static void injectMatchesDetailsRequestInteractor(PublicMessagingFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
