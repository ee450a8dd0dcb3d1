/*
 * Dagger factory producing BetlistRewardInfoInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetlistRewardInfoInteractor_Factory implements Factory<BetlistRewardInfoInteractor> {
  private final Provider<Context> contextProvider;

  public BetlistRewardInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BetlistRewardInfoInteractor get() {
    // Makes a new interactor on every get(), each with the Context the provider returns at that
    // moment. The factory holds only the provider.
    return new BetlistRewardInfoInteractor(contextProvider.get());
  }

  public static BetlistRewardInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new BetlistRewardInfoInteractor_Factory(contextProvider);
  }
}
