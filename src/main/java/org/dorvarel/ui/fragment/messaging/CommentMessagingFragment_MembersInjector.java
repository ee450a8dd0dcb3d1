/*
 * Fills a CommentMessagingFragment's six interactor fields from providers given at construction.
 * The interactors cover fetching comments, posting comments, loading message details, listing
 * reactions, and adding or deleting reactions. create or the constructor captures the providers.
 * injectMembers then asks each provider for a value and hands it to the matching static inject
 * method, which only assigns the fragment field. The static methods can also be called alone to
 * set a single field, for instance with a test double.
 */
package org.dorvarel.ui.fragment.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.messaging.DeleteReactionToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetAllReactionsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetCommentsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.MessageDetailsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PostCommentToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PostReactionToMessageInteractor;

public final class CommentMessagingFragment_MembersInjector
    implements MembersInjector<CommentMessagingFragment> {
  /**
   * Providers are held instead of instances, so a value is obtained only when injectMembers runs
   * and every injection asks the provider again. Whether that yields a new or a shared instance
   * depends on how the provider is bound.
   */
  private final Provider<GetCommentsInteractor> getCommentsInteractorProvider;

  private final Provider<PostCommentToMessageInteractor> postCommentToMessageInteractorProvider;

  private final Provider<MessageDetailsInteractor> messageDetailsInteractorProvider;

  private final Provider<GetAllReactionsInteractor> getAllReactionsInteractorProvider;

  private final Provider<DeleteReactionToMessageInteractor>
      deleteReactionToMessageInteractorProvider;

  private final Provider<PostReactionToMessageInteractor> postReactionToMessageInteractorProvider;

  /**
   * Stores the providers in the given order. create takes the same parameters in the same order
   * and only calls this constructor.
   */
  public CommentMessagingFragment_MembersInjector(
      Provider<GetCommentsInteractor> getCommentsInteractorProvider,
      Provider<PostCommentToMessageInteractor> postCommentToMessageInteractorProvider,
      Provider<MessageDetailsInteractor> messageDetailsInteractorProvider,
      Provider<GetAllReactionsInteractor> getAllReactionsInteractorProvider,
      Provider<DeleteReactionToMessageInteractor> deleteReactionToMessageInteractorProvider,
      Provider<PostReactionToMessageInteractor> postReactionToMessageInteractorProvider) {
    this.getCommentsInteractorProvider = getCommentsInteractorProvider;
    this.postCommentToMessageInteractorProvider = postCommentToMessageInteractorProvider;
    this.messageDetailsInteractorProvider = messageDetailsInteractorProvider;
    this.getAllReactionsInteractorProvider = getAllReactionsInteractorProvider;
    this.deleteReactionToMessageInteractorProvider = deleteReactionToMessageInteractorProvider;
    this.postReactionToMessageInteractorProvider = postReactionToMessageInteractorProvider;
  }

  public static MembersInjector<CommentMessagingFragment> create(
      Provider<GetCommentsInteractor> getCommentsInteractorProvider,
      Provider<PostCommentToMessageInteractor> postCommentToMessageInteractorProvider,
      Provider<MessageDetailsInteractor> messageDetailsInteractorProvider,
      Provider<GetAllReactionsInteractor> getAllReactionsInteractorProvider,
      Provider<DeleteReactionToMessageInteractor> deleteReactionToMessageInteractorProvider,
      Provider<PostReactionToMessageInteractor> postReactionToMessageInteractorProvider) {
    return new CommentMessagingFragment_MembersInjector(
        getCommentsInteractorProvider,
        postCommentToMessageInteractorProvider,
        messageDetailsInteractorProvider,
        getAllReactionsInteractorProvider,
        deleteReactionToMessageInteractorProvider,
        postReactionToMessageInteractorProvider);
  }

  /**
   * Each field comes from its own provider, and no step depends on another, so the order of the
   * six assignments has no effect. The fragment's fields are written directly, so they must stay
   * non-private and in this package for this to compile.
   */
  @Override
  public void injectMembers(CommentMessagingFragment instance) {
    injectGetCommentsInteractor(instance, getCommentsInteractorProvider.get());
    injectPostCommentToMessageInteractor(instance, postCommentToMessageInteractorProvider.get());
    injectMessageDetailsInteractor(instance, messageDetailsInteractorProvider.get());
    injectGetAllReactionsInteractor(instance, getAllReactionsInteractorProvider.get());
    injectDeleteReactionToMessageInteractor(
        instance, deleteReactionToMessageInteractorProvider.get());
    injectPostReactionToMessageInteractor(instance, postReactionToMessageInteractorProvider.get());
  }

  /**
   * Writes the value straight into the field with no null check, so passing null leaves the
   * fragment without that interactor.
   */
  public static void injectGetCommentsInteractor(
      CommentMessagingFragment instance, GetCommentsInteractor getCommentsInteractor) {
    instance.getCommentsInteractor = getCommentsInteractor;
  }

  public static void injectPostCommentToMessageInteractor(
      CommentMessagingFragment instance,
      PostCommentToMessageInteractor postCommentToMessageInteractor) {
    instance.postCommentToMessageInteractor = postCommentToMessageInteractor;
  }

  public static void injectMessageDetailsInteractor(
      CommentMessagingFragment instance, MessageDetailsInteractor messageDetailsInteractor) {
    instance.messageDetailsInteractor = messageDetailsInteractor;
  }

  public static void injectGetAllReactionsInteractor(
      CommentMessagingFragment instance, GetAllReactionsInteractor getAllReactionsInteractor) {
    instance.getAllReactionsInteractor = getAllReactionsInteractor;
  }

  public static void injectDeleteReactionToMessageInteractor(
      CommentMessagingFragment instance,
      DeleteReactionToMessageInteractor deleteReactionToMessageInteractor) {
    instance.deleteReactionToMessageInteractor = deleteReactionToMessageInteractor;
  }

  /**
   * Uses the same direct assignment as the other inject methods. Each one touches only its own
   * field, so calling one after injectMembers replaces just that interactor.
   */
  public static void injectPostReactionToMessageInteractor(
      CommentMessagingFragment instance,
      PostReactionToMessageInteractor postReactionToMessageInteractor) {
    instance.postReactionToMessageInteractor = postReactionToMessageInteractor;
  }
}
