/*
 * Dagger factory for EnergyBetslipInteractor. Each get() resolves the stored Context provider and
 * builds a fresh instance, with nothing cached here.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyBetslipInteractor_Factory implements Factory<EnergyBetslipInteractor> {
  private final Provider<Context> contextProvider;

  public EnergyBetslipInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnergyBetslipInteractor get() {
    return new EnergyBetslipInteractor(contextProvider.get());
  }

  public static EnergyBetslipInteractor_Factory create(Provider<Context> contextProvider) {
    return new EnergyBetslipInteractor_Factory(contextProvider);
  }
}
