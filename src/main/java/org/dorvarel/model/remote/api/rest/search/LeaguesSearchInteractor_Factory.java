/*
 * Dagger factory for LeaguesSearchInteractor. It keeps a Context provider and asks it for a
 * Context on each get(), building a new interactor every time. The static create method just calls
 * the constructor.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaguesSearchInteractor_Factory implements Factory<LeaguesSearchInteractor> {
  private final Provider<Context> contextProvider;

  public LeaguesSearchInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LeaguesSearchInteractor get() {
    return new LeaguesSearchInteractor(contextProvider.get());
  }

  public static LeaguesSearchInteractor_Factory create(Provider<Context> contextProvider) {
    return new LeaguesSearchInteractor_Factory(contextProvider);
  }
}
