/*
 * Dagger factory producing SingleRewardInfoInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleRewardInfoInteractor_Factory implements Factory<SingleRewardInfoInteractor> {
  private final Provider<Context> contextProvider;

  public SingleRewardInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleRewardInfoInteractor get() {
    // Makes a new interactor on every get(), using whatever Context the provider returns at that
    // moment. The factory stores only the provider.
    return new SingleRewardInfoInteractor(contextProvider.get());
  }

  public static SingleRewardInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new SingleRewardInfoInteractor_Factory(contextProvider);
  }
}
