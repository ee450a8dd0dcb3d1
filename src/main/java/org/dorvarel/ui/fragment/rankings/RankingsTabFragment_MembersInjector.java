/*
 * Sets the two @Inject fields of RankingsTabFragment from providers. injectMembers takes one value
 * from each provider per call and writes it through the static setters. The setters assign the
 * fields directly, so those fields must not be private.
 */
package org.dorvarel.ui.fragment.rankings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.rank.RankInteractor;
import org.dorvarel.services.user.UserService;

public final class RankingsTabFragment_MembersInjector implements MembersInjector<RankingsTabFragment> {
  private final Provider<RankInteractor> rankInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public RankingsTabFragment_MembersInjector(Provider<RankInteractor> rankInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.rankInteractorProvider = rankInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Factory that just stores the two providers, like the constructor.
   */
  public static MembersInjector<RankingsTabFragment> create(
      Provider<RankInteractor> rankInteractorProvider, Provider<UserService> userServiceProvider) {
    return new RankingsTabFragment_MembersInjector(rankInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(RankingsTabFragment instance) {
    // Each call to get may return a new or a shared instance, depending on how the provider is
    // bound.
    injectRankInteractor(instance, rankInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectRankInteractor(RankingsTabFragment instance,
      RankInteractor rankInteractor) {
    instance.rankInteractor = rankInteractor;
  }

  public static void injectUserService(RankingsTabFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
