/*
 * Sets a RankingsFragment's rankInteractor field from a provider. The constructor and create only
 * store the provider. Each injectMembers call takes a value from get() and hands it to the static
 * injectRankInteractor, which does the field write.
 */
package org.dorvarel.ui.fragment.rankings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.rank.RankInteractor;

public final class RankingsFragment_MembersInjector implements MembersInjector<RankingsFragment> {
  private final Provider<RankInteractor> rankInteractorProvider;

  public RankingsFragment_MembersInjector(Provider<RankInteractor> rankInteractorProvider) {
    this.rankInteractorProvider = rankInteractorProvider;
  }

  public static MembersInjector<RankingsFragment> create(
      Provider<RankInteractor> rankInteractorProvider) {
    return new RankingsFragment_MembersInjector(rankInteractorProvider);
  }

  @Override
  public void injectMembers(RankingsFragment instance) {
    injectRankInteractor(instance, rankInteractorProvider.get());
  }

  public static void injectRankInteractor(RankingsFragment instance,
      RankInteractor rankInteractor) {
    instance.rankInteractor = rankInteractor;
  }
}
