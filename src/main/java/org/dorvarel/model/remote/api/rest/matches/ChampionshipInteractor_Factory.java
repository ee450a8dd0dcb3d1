/*
 * Dagger Factory for ChampionshipInteractor that keeps a Context provider and constructs one
 * interactor per get() call.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionshipInteractor_Factory implements Factory<ChampionshipInteractor> {
  /**
   * Every get() queries this, so each interactor receives whatever Context the provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public ChampionshipInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChampionshipInteractor get() {
    return new ChampionshipInteractor(contextProvider.get());
  }

  public static ChampionshipInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChampionshipInteractor_Factory(contextProvider);
  }
}
