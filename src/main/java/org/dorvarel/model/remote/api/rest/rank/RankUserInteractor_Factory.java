/*
 * Dagger factory that creates RankUserInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.rank;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankUserInteractor_Factory implements Factory<RankUserInteractor> {
  private final Provider<Context> contextProvider;

  public RankUserInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RankUserInteractor get() {
    // Each get() takes a Context from the provider and constructs a fresh interactor. No instance
    // is kept here.
    return new RankUserInteractor(contextProvider.get());
  }

  public static RankUserInteractor_Factory create(Provider<Context> contextProvider) {
    return new RankUserInteractor_Factory(contextProvider);
  }
}
