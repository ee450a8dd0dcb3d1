/*
 * Dagger Factory for PlaceTipInteractor. Each get() takes a Context from the stored provider and
 * passes it to a new interactor, so repeated calls return separate objects.
 */
package org.dorvarel.model.remote.api.rest.tips;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceTipInteractor_Factory implements Factory<PlaceTipInteractor> {
  private final Provider<Context> contextProvider;

  public PlaceTipInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaceTipInteractor get() {
    return new PlaceTipInteractor(contextProvider.get());
  }

  public static PlaceTipInteractor_Factory create(Provider<Context> contextProvider) {
    return new PlaceTipInteractor_Factory(contextProvider);
  }
}
