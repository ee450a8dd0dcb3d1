/*
 * Supplies GetDailyRewardInteractor instances through dagger's Factory interface. Each get() takes
 * a fresh Context from the stored Provider and builds a new interactor with it, and create wraps
 * the constructor.
 */
package org.dorvarel.model.remote.api.rest.user.reward;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDailyRewardInteractor_Factory implements Factory<GetDailyRewardInteractor> {
  private final Provider<Context> contextProvider;

  public GetDailyRewardInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetDailyRewardInteractor get() {
    return new GetDailyRewardInteractor(contextProvider.get());
  }

  public static GetDailyRewardInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetDailyRewardInteractor_Factory(contextProvider);
  }
}
