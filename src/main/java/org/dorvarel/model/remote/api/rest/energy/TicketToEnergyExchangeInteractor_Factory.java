/*
 * Dagger factory for TicketToEnergyExchangeInteractor. get() resolves the stored Context provider
 * and builds a new instance each time. create() is a static wrapper around the constructor that
 * takes the same provider.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketToEnergyExchangeInteractor_Factory implements Factory<TicketToEnergyExchangeInteractor> {
  private final Provider<Context> contextProvider;

  public TicketToEnergyExchangeInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketToEnergyExchangeInteractor get() {
    return new TicketToEnergyExchangeInteractor(contextProvider.get());
  }

  public static TicketToEnergyExchangeInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new TicketToEnergyExchangeInteractor_Factory(contextProvider);
  }
}
