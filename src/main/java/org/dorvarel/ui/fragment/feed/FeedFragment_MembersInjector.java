/*
 * Fills a FeedFragment's three dependency fields from Dagger providers. The constructor or create
 * stores the providers. injectMembers then calls get on each one, in this order: feed repository,
 * prediction repository, user service. Each result goes to a static setter that assigns the
 * fragment's field directly.
 */
package org.dorvarel.ui.fragment.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.domain.feed.FeedRepository;
import org.dorvarel.domain.feed.PredictionRepository;
import org.dorvarel.services.user.UserService;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PredictionRepository> predictionRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  public FeedFragment_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<PredictionRepository> predictionRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.predictionRepositoryProvider = predictionRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PredictionRepository> predictionRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    return new FeedFragment_MembersInjector(feedRepositoryProvider, predictionRepositoryProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // get runs again on every injectMembers call, so whether the fragment receives a shared or a
    // fresh object depends on each provider.
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectPredictionRepository(instance, predictionRepositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector. It writes the field
   * directly, so that field must be reachable from this package.
   */
  public static void injectFeedRepository(FeedFragment instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectPredictionRepository(FeedFragment instance,
      PredictionRepository predictionRepository) {
    instance.predictionRepository = predictionRepository;
  }

  public static void injectUserService(FeedFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
