/*
 * Dagger Factory that turns a Context provider into PlacedBetsForMatchInteractor instances, one
 * new object per get() call.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacedBetsForMatchInteractor_Factory implements Factory<PlacedBetsForMatchInteractor> {
  private final Provider<Context> contextProvider;

  public PlacedBetsForMatchInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacedBetsForMatchInteractor get() {
    return new PlacedBetsForMatchInteractor(contextProvider.get());
  }

  public static PlacedBetsForMatchInteractor_Factory create(Provider<Context> contextProvider) {
    return new PlacedBetsForMatchInteractor_Factory(contextProvider);
  }
}
