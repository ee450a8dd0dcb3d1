/*
 * Dagger Factory for ChangeNameInteractor. Each get() fetches a Context from the stored provider
 * and returns a new interactor built with it.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNameInteractor_Factory implements Factory<ChangeNameInteractor> {
  private final Provider<Context> contextProvider;

  public ChangeNameInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeNameInteractor get() {
    return new ChangeNameInteractor(contextProvider.get());
  }

  public static ChangeNameInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChangeNameInteractor_Factory(contextProvider);
  }
}
