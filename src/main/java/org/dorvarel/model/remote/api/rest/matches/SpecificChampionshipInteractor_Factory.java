/*
 * Dagger Factory that produces SpecificChampionshipInteractor objects from an injected Context
 * provider.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecificChampionshipInteractor_Factory implements Factory<SpecificChampionshipInteractor> {
  private final Provider<Context> contextProvider;

  public SpecificChampionshipInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecificChampionshipInteractor get() {
    return new SpecificChampionshipInteractor(contextProvider.get());
  }

  public static SpecificChampionshipInteractor_Factory create(Provider<Context> contextProvider) {
    return new SpecificChampionshipInteractor_Factory(contextProvider);
  }
}
