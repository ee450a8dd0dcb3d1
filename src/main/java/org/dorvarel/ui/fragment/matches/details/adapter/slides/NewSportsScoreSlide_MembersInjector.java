/*
 * Gives the fragment its three Dagger dependencies. On each injectMembers call, every provider is
 * asked once and the result is written straight into the fragment's package-visible field. The
 * static setters let one field be filled on its own with a given object.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PublicChatInfoInteractor;
import org.dorvarel.services.subscription.SubscriptionService;

public final class NewSportsScoreSlide_MembersInjector implements MembersInjector<NewSportsScoreSlide> {
  /**
   * Fixed at construction, like the other two providers, and read again on every injection.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider;

  public NewSportsScoreSlide_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.publicChatInfoInteractorProvider = publicChatInfoInteractorProvider;
  }

  /**
   * Factory that takes the same argument order as the constructor: details interactor,
   * subscription service, chat info interactor.
   */
  public static MembersInjector<NewSportsScoreSlide> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider) {
    return new NewSportsScoreSlide_MembersInjector(matchesDetailsRequestInteractorProvider, subscriptionServiceProvider, publicChatInfoInteractorProvider);
  }

  @Override
  public void injectMembers(NewSportsScoreSlide instance) {
    // Fills the fields in this order. The fragment calls injection in onCreate, before
    // onViewCreated uses these objects to start its loads.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
    injectPublicChatInfoInteractor(instance, publicChatInfoInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must stay non-private and in this package.
   */
  public static void injectMatchesDetailsRequestInteractor(
      NewSportsScoreSlide instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectSubscriptionService(NewSportsScoreSlide instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }

  public static void injectPublicChatInfoInteractor(NewSportsScoreSlide instance,
      PublicChatInfoInteractor publicChatInfoInteractor) {
    instance.publicChatInfoInteractor = publicChatInfoInteractor;
  }
}
