/*
 * Dagger members injector that fills the fragment's @Inject field balanceHistoryInteractor with an
 * instance taken from a provider.
 */
package org.dorvarel.ui.fragment.balance;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.balance.BalanceHistoryInteractor;

public final class BalanceHistoryFragment_MembersInjector implements MembersInjector<BalanceHistoryFragment> {
  private final Provider<BalanceHistoryInteractor> balanceHistoryInteractorProvider;

  public BalanceHistoryFragment_MembersInjector(
      Provider<BalanceHistoryInteractor> balanceHistoryInteractorProvider) {
    this.balanceHistoryInteractorProvider = balanceHistoryInteractorProvider;
  }

  public static MembersInjector<BalanceHistoryFragment> create(
      Provider<BalanceHistoryInteractor> balanceHistoryInteractorProvider) {
    return new BalanceHistoryFragment_MembersInjector(balanceHistoryInteractorProvider);
  }

  @Override
  public void injectMembers(BalanceHistoryFragment instance) {
    // The provider is asked for an instance on every call, so each injection gets whatever the
    // provider returns at that moment.
    injectBalanceHistoryInteractor(instance, balanceHistoryInteractorProvider.get());
  }

  public static void injectBalanceHistoryInteractor(BalanceHistoryFragment instance,
      BalanceHistoryInteractor balanceHistoryInteractor) {
    // Writes the package-visible field directly, so the fragment must keep this field non-private
    // and stay in this package.
    instance.balanceHistoryInteractor = balanceHistoryInteractor;
  }
}
