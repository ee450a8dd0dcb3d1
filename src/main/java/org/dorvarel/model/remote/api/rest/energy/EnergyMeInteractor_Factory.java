/*
 * Dagger factory for EnergyMeInteractor. Each get() resolves the Context provider and returns a
 * newly constructed interactor, and this class keeps no instance itself.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyMeInteractor_Factory implements Factory<EnergyMeInteractor> {
  private final Provider<Context> contextProvider;

  public EnergyMeInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnergyMeInteractor get() {
    return new EnergyMeInteractor(contextProvider.get());
  }

  public static EnergyMeInteractor_Factory create(Provider<Context> contextProvider) {
    return new EnergyMeInteractor_Factory(contextProvider);
  }
}
