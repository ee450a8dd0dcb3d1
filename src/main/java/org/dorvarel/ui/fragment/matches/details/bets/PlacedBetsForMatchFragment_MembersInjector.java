/*
 * Sets the five dependencies of a PlacedBetsForMatchFragment (event tracking, the match details
 * interactor, the placed bets interactor, the user service and the bet list appender) from
 * providers stored at construction. injectMembers resolves every provider once per call and passes
 * each value to its static setter, which writes the fragment's package-visible field directly. The
 * fragment requests injection in onCreate, and its onViewCreated reads these fields, so injection
 * has to finish before the view is built.
 */
package org.dorvarel.ui.fragment.matches.details.bets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.PlacedBetsForMatchInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.user.UserService;

public final class PlacedBetsForMatchFragment_MembersInjector implements MembersInjector<PlacedBetsForMatchFragment> {
  private final Provider<UserEventTrackingService> userEventTrackingServiceProvider;

  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<PlacedBetsForMatchInteractor> placedBetsForMatchInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  public PlacedBetsForMatchFragment_MembersInjector(
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<PlacedBetsForMatchInteractor> placedBetsForMatchInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<BetListAppender> betListAppenderProvider) {
    this.userEventTrackingServiceProvider = userEventTrackingServiceProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.placedBetsForMatchInteractorProvider = placedBetsForMatchInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.betListAppenderProvider = betListAppenderProvider;
  }

  /**
   * Factory with the same effect as the constructor; the providers are only stored here, not
   * called.
   */
  public static MembersInjector<PlacedBetsForMatchFragment> create(
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<PlacedBetsForMatchInteractor> placedBetsForMatchInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<BetListAppender> betListAppenderProvider) {
    return new PlacedBetsForMatchFragment_MembersInjector(userEventTrackingServiceProvider, matchesDetailsRequestInteractorProvider, placedBetsForMatchInteractorProvider, userServiceProvider, betListAppenderProvider);
  }

  @Override
  public void injectMembers(PlacedBetsForMatchFragment instance) {
    injectUserEventTrackingService(instance, userEventTrackingServiceProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectPlacedBetsForMatchInteractor(instance, placedBetsForMatchInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
  }

  /**
   * Each static setter can also be called alone, to set one field without resolving the other
   * providers.
   */
  public static void injectUserEventTrackingService(PlacedBetsForMatchFragment instance,
      UserEventTrackingService userEventTrackingService) {
    instance.userEventTrackingService = userEventTrackingService;
  }

  public static void injectMatchesDetailsRequestInteractor(PlacedBetsForMatchFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectPlacedBetsForMatchInteractor(PlacedBetsForMatchFragment instance,
      PlacedBetsForMatchInteractor placedBetsForMatchInteractor) {
    instance.placedBetsForMatchInteractor = placedBetsForMatchInteractor;
  }

  public static void injectUserService(PlacedBetsForMatchFragment instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectBetListAppender(PlacedBetsForMatchFragment instance,
      BetListAppender betListAppender) {
    instance.betListAppender = betListAppender;
  }
}
