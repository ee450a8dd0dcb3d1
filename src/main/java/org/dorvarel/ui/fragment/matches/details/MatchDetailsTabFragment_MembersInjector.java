/*
 * Implements Dagger's MembersInjector for MatchDetailsTabFragment. It keeps one Provider per
 * injected field, and in injectMembers it takes a value from each provider and assigns it directly
 * to the fragment's field. The static inject methods each perform one such assignment, so a single
 * field can also be set without building an injector. The fragment reaches this through the
 * component's inject call in onCreate, and it depends on every field being filled before the rest
 * of onCreate runs.
 */
package org.dorvarel.ui.fragment.matches.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.analytics.GetPromoBannerForMatchInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.scores.SubscoreService;
import org.dorvarel.services.user.UserService;

public final class MatchDetailsTabFragment_MembersInjector
    implements MembersInjector<MatchDetailsTabFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether that value is shared
   * or new depends on how the provider was bound.
   */
  private final Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider;

  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  private final Provider<SubscoreService> subscoreServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public MatchDetailsTabFragment_MembersInjector(
      Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<SubscoreService> subscoreServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.getPromoBannerForMatchInteractorProvider = getPromoBannerForMatchInteractorProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.betListAppenderProvider = betListAppenderProvider;
    this.subscoreServiceProvider = subscoreServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Factory with the same arguments as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MatchDetailsTabFragment> create(
      Provider<GetPromoBannerForMatchInteractor> getPromoBannerForMatchInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<SubscoreService> subscoreServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new MatchDetailsTabFragment_MembersInjector(getPromoBannerForMatchInteractorProvider, matchesDetailsRequestInteractorProvider, betListAppenderProvider, subscoreServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(MatchDetailsTabFragment instance) {
    // All five fields are filled in this order, one provider call each. A failing provider leaves
    // the later fields unset.
    injectGetPromoBannerForMatchInteractor(instance, getPromoBannerForMatchInteractorProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
    injectSubscoreService(instance, subscoreServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectGetPromoBannerForMatchInteractor(MatchDetailsTabFragment instance,
      GetPromoBannerForMatchInteractor getPromoBannerForMatchInteractor) {
    // This direct write works only because the field is package-visible and this class is in the
    // same package. A private field would not compile here.
    instance.getPromoBannerForMatchInteractor = getPromoBannerForMatchInteractor;
  }

  public static void injectMatchesDetailsRequestInteractor(MatchDetailsTabFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectBetListAppender(MatchDetailsTabFragment instance,
      BetListAppender betListAppender) {
    instance.betListAppender = betListAppender;
  }

  public static void injectSubscoreService(MatchDetailsTabFragment instance,
      SubscoreService subscoreService) {
    instance.subscoreService = subscoreService;
  }

  public static void injectUserService(MatchDetailsTabFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
