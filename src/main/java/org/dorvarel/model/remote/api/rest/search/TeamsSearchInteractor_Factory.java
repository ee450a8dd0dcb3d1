/*
 * Dagger factory for TeamsSearchInteractor. Each get() builds a new interactor from the Context
 * the provider returns. The static create method simply calls the constructor.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsSearchInteractor_Factory implements Factory<TeamsSearchInteractor> {
  private final Provider<Context> contextProvider;

  public TeamsSearchInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamsSearchInteractor get() {
    return new TeamsSearchInteractor(contextProvider.get());
  }

  public static TeamsSearchInteractor_Factory create(Provider<Context> contextProvider) {
    return new TeamsSearchInteractor_Factory(contextProvider);
  }
}
