/*
 * Dagger factory that builds ScoreSportsInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.scores;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreSportsInteractor_Factory implements Factory<ScoreSportsInteractor> {
  private final Provider<Context> contextProvider;

  public ScoreSportsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScoreSportsInteractor get() {
    // Each get() takes a Context from the provider and returns a new interactor. The factory holds
    // only the provider.
    return new ScoreSportsInteractor(contextProvider.get());
  }

  public static ScoreSportsInteractor_Factory create(Provider<Context> contextProvider) {
    return new ScoreSportsInteractor_Factory(contextProvider);
  }
}
