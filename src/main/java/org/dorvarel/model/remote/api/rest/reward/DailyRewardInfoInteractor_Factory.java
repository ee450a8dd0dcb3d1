/*
 * Dagger factory producing DailyRewardInfoInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyRewardInfoInteractor_Factory implements Factory<DailyRewardInfoInteractor> {
  private final Provider<Context> contextProvider;

  public DailyRewardInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyRewardInfoInteractor get() {
    // Makes a new interactor on every get(), using whatever Context the provider returns at that
    // moment. The factory stores only the provider.
    return new DailyRewardInfoInteractor(contextProvider.get());
  }

  public static DailyRewardInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new DailyRewardInfoInteractor_Factory(contextProvider);
  }
}
