/*
 * Dagger members injector for RankingsTab. injectMembers calls the provider's get() on each
 * injection and assigns the result to the fragment's rankUserInteractor field. The static helper
 * assigns a given interactor directly, and create wraps a provider in a new injector.
 */
package org.dorvarel.ui.fragment.user.rankings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.rank.RankUserInteractor;

public final class RankingsTab_MembersInjector implements MembersInjector<RankingsTab> {
  private final Provider<RankUserInteractor> rankUserInteractorProvider;

  public RankingsTab_MembersInjector(Provider<RankUserInteractor> rankUserInteractorProvider) {
    this.rankUserInteractorProvider = rankUserInteractorProvider;
  }

  public static MembersInjector<RankingsTab> create(
      Provider<RankUserInteractor> rankUserInteractorProvider) {
    return new RankingsTab_MembersInjector(rankUserInteractorProvider);
  }

  @Override
  public void injectMembers(RankingsTab instance) {
    injectRankUserInteractor(instance, rankUserInteractorProvider.get());
  }

  public static void injectRankUserInteractor(RankingsTab instance,
      RankUserInteractor rankUserInteractor) {
    instance.rankUserInteractor = rankUserInteractor;
  }
}
