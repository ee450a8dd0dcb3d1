/*
 * Dagger factory for EnergyCompetitionAcceptInteractor. The Context provider is kept unresolved
 * until get(), which builds a new interactor every time it is called. create() does the same as
 * the constructor.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyCompetitionAcceptInteractor_Factory implements Factory<EnergyCompetitionAcceptInteractor> {
  private final Provider<Context> contextProvider;

  public EnergyCompetitionAcceptInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnergyCompetitionAcceptInteractor get() {
    return new EnergyCompetitionAcceptInteractor(contextProvider.get());
  }

  public static EnergyCompetitionAcceptInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new EnergyCompetitionAcceptInteractor_Factory(contextProvider);
  }
}
