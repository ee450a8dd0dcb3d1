/*
 * Dagger factory for MatchesSearchInteractor. On every get() it builds a new interactor, passing
 * the Context that its provider returns then. The static create method wraps the constructor.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesSearchInteractor_Factory implements Factory<MatchesSearchInteractor> {
  private final Provider<Context> contextProvider;

  public MatchesSearchInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchesSearchInteractor get() {
    return new MatchesSearchInteractor(contextProvider.get());
  }

  public static MatchesSearchInteractor_Factory create(Provider<Context> contextProvider) {
    return new MatchesSearchInteractor_Factory(contextProvider);
  }
}
