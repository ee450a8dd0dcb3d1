/*
 * Fills nine dependency fields of ScoreSlide through Dagger's MembersInjector. One provider per
 * dependency is stored at construction. injectMembers asks each provider once and writes the
 * result into the matching package-visible field. Each static setter fills one field on its own
 * from a given object, and injectMembers calls all nine in a fixed order.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.analytics.GetPromoBannerForMatchInteractor;
import org.dorvarel.model.remote.api.rest.analytics.TrackPromoClickInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.QuizAvailabilityInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.StatsHeaderInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PublicChatInfoInteractor;
import org.dorvarel.services.scores.SubscoreService;
import org.dorvarel.services.subscription.SubscriptionService;
import org.dorvarel.services.user.UserService;

public final class ScoreSlide_MembersInjector implements MembersInjector<ScoreSlide> {
  /**
   * One provider per injected field. All nine are final and are supplied through the constructor
   * or create.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<StatsHeaderInteractor> statsHeaderInteractorProvider;

  private final Provider<SubscoreService> subscoreServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider;

  private final Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider;

  private final Provider<TrackPromoClickInteractor> trackPromoClickInteractorProvider;

  private final Provider<QuizAvailabilityInteractor> quizAvailabilityInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Only stores the providers. Nothing is obtained from them until injectMembers runs.
   */
  public ScoreSlide_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<StatsHeaderInteractor> statsHeaderInteractorProvider,
      Provider<SubscoreService> subscoreServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider,
      Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider,
      Provider<TrackPromoClickInteractor> trackPromoClickInteractorProvider,
      Provider<QuizAvailabilityInteractor> quizAvailabilityInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.statsHeaderInteractorProvider = statsHeaderInteractorProvider;
    this.subscoreServiceProvider = subscoreServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.publicChatInfoInteractorProvider = publicChatInfoInteractorProvider;
    this.getPromoBannerForMatchInteractorProvider = getPromoBannerForMatchInteractorProvider;
    this.trackPromoClickInteractorProvider = trackPromoClickInteractorProvider;
    this.quizAvailabilityInteractorProvider = quizAvailabilityInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Factory that passes the nine providers through unchanged and in the same order as the
   * constructor.
   */
  public static MembersInjector<ScoreSlide> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<StatsHeaderInteractor> statsHeaderInteractorProvider,
      Provider<SubscoreService> subscoreServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider,
      Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider,
      Provider<TrackPromoClickInteractor> trackPromoClickInteractorProvider,
      Provider<QuizAvailabilityInteractor> quizAvailabilityInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new ScoreSlide_MembersInjector(matchesDetailsRequestInteractorProvider, statsHeaderInteractorProvider, subscoreServiceProvider, subscriptionServiceProvider, publicChatInfoInteractorProvider, getPromoBannerForMatchInteractorProvider, trackPromoClickInteractorProvider, quizAvailabilityInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ScoreSlide instance) {
    // Order: details interactor, stats header, subscore service, subscriptions, chat info, promo
    // banner, promo click tracking, quiz availability, user service. Every call asks the providers
    // again; whether a provider returns a shared or a new object depends on how it is bound.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectStatsHeaderInteractor(instance, statsHeaderInteractorProvider.get());
    injectSubscoreService(instance, subscoreServiceProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
    injectPublicChatInfoInteractor(instance, publicChatInfoInteractorProvider.get());
    injectGetPromoBannerForMatchInteractor(instance, getPromoBannerForMatchInteractorProvider.get());
    injectTrackPromoClickInteractor(instance, trackPromoClickInteractorProvider.get());
    injectQuizAvailabilityInteractor(instance, quizAvailabilityInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves the field null; the eight
   * setters below behave the same way.
   */
  public static void injectMatchesDetailsRequestInteractor(
      ScoreSlide instance, MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectStatsHeaderInteractor(ScoreSlide instance,
      StatsHeaderInteractor statsHeaderInteractor) {
    instance.statsHeaderInteractor = statsHeaderInteractor;
  }

  /**
   * Can be called on its own to give ScoreSlide one specific object without touching the other
   * eight fields.
   */
  public static void injectSubscoreService(ScoreSlide instance, SubscoreService subscoreService) {
    instance.subscoreService = subscoreService;
  }

  public static void injectSubscriptionService(ScoreSlide instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }

  public static void injectPublicChatInfoInteractor(ScoreSlide instance,
      PublicChatInfoInteractor publicChatInfoInteractor) {
    instance.publicChatInfoInteractor = publicChatInfoInteractor;
  }

  /**
   * The promo banner and promo click interactors are injected as separate fields, each with its
   * own provider.
   */
  public static void injectGetPromoBannerForMatchInteractor(ScoreSlide instance,
      GetPromoBannerForMatchInteractor getPromoBannerForMatchInteractor) {
    instance.getPromoBannerForMatchInteractor = getPromoBannerForMatchInteractor;
  }

  public static void injectTrackPromoClickInteractor(ScoreSlide instance,
      TrackPromoClickInteractor trackPromoClickInteractor) {
    instance.trackPromoClickInteractor = trackPromoClickInteractor;
  }

  /**
   * Like the other setters, it requires ScoreSlide's field to stay non-private and in this
   * package.
   */
  public static void injectQuizAvailabilityInteractor(ScoreSlide instance,
      QuizAvailabilityInteractor quizAvailabilityInteractor) {
    instance.quizAvailabilityInteractor = quizAvailabilityInteractor;
  }

  /**
   * The last of the nine setters; injectMembers calls it after all the others.
   */
  public static void injectUserService(ScoreSlide instance, UserService userService) {
    instance.userService = userService;
  }
}
