/*
 * Sets RankRewardsDialogFragment's rankInteractor field from a Dagger provider. injectMembers gets
 * a value from the stored provider and passes it to the static setter, which assigns the field.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.rank.RankInteractor;

public final class RankRewardsDialogFragment_MembersInjector implements MembersInjector<RankRewardsDialogFragment> {
  private final Provider<RankInteractor> rankInteractorProvider;

  public RankRewardsDialogFragment_MembersInjector(
      Provider<RankInteractor> rankInteractorProvider) {
    // The provider is kept and asked again on every injectMembers call.
    this.rankInteractorProvider = rankInteractorProvider;
  }

  public static MembersInjector<RankRewardsDialogFragment> create(
      Provider<RankInteractor> rankInteractorProvider) {
    return new RankRewardsDialogFragment_MembersInjector(rankInteractorProvider);
  }

  @Override
  public void injectMembers(RankRewardsDialogFragment instance) {
    injectRankInteractor(instance, rankInteractorProvider.get());
  }

  public static void injectRankInteractor(RankRewardsDialogFragment instance,
      RankInteractor rankInteractor) {
    instance.rankInteractor = rankInteractor;
  }
}
