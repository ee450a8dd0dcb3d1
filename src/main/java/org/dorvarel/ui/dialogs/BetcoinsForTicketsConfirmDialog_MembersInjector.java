/*
 * Injects a GetBetcoinProductsInteractor into BetcoinsForTicketsConfirmDialog for Dagger:
 * injectMembers takes one instance from the stored provider and passes it to the static helper,
 * which assigns the dialog's field.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.shop.GetBetcoinProductsInteractor;

public final class BetcoinsForTicketsConfirmDialog_MembersInjector
    implements MembersInjector<BetcoinsForTicketsConfirmDialog> {
  private final Provider<GetBetcoinProductsInteractor>
      getBetcoinsForTicketsInteractorProvider;

  public BetcoinsForTicketsConfirmDialog_MembersInjector(
      Provider<GetBetcoinProductsInteractor> getBetcoinsForTicketsInteractorProvider) {
    this.getBetcoinsForTicketsInteractorProvider = getBetcoinsForTicketsInteractorProvider;
  }

  public static MembersInjector<BetcoinsForTicketsConfirmDialog> create(
      Provider<GetBetcoinProductsInteractor> getBetcoinsForTicketsInteractorProvider) {
    return new BetcoinsForTicketsConfirmDialog_MembersInjector(getBetcoinsForTicketsInteractorProvider);
  }

  @Override
  public void injectMembers(BetcoinsForTicketsConfirmDialog instance) {
    // Calls get() on each injection; whether dialogs share one instance depends on the provider's
    // binding.
    injectGetBetcoinsForTicketsInteractor(instance, getBetcoinsForTicketsInteractorProvider.get());
  }

  public static void injectGetBetcoinsForTicketsInteractor(
      BetcoinsForTicketsConfirmDialog instance,
      GetBetcoinProductsInteractor getBetcoinsForTicketsInteractor) {
    // The dialog reads this field in onCreate right after inject, so the assignment must be done
    // before load is called.
    instance.getBetcoinsForTicketsInteractor = getBetcoinsForTicketsInteractor;
  }
}
