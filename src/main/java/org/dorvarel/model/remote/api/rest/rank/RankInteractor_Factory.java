/*
 * Dagger factory that builds RankInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.rank;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankInteractor_Factory implements Factory<RankInteractor> {
  private final Provider<Context> contextProvider;

  public RankInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RankInteractor get() {
    // Takes a Context from the provider on every call and returns a new RankInteractor. The
    // factory keeps no instance of its own.
    return new RankInteractor(contextProvider.get());
  }

  public static RankInteractor_Factory create(Provider<Context> contextProvider) {
    return new RankInteractor_Factory(contextProvider);
  }
}
