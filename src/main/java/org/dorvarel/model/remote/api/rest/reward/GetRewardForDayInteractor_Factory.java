/*
 * Dagger factory producing GetRewardForDayInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRewardForDayInteractor_Factory implements Factory<GetRewardForDayInteractor> {
  private final Provider<Context> contextProvider;

  public GetRewardForDayInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetRewardForDayInteractor get() {
    // Makes a new interactor on every get(), using whatever Context the provider returns at that
    // moment. The factory stores only the provider.
    return new GetRewardForDayInteractor(contextProvider.get());
  }

  public static GetRewardForDayInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetRewardForDayInteractor_Factory(contextProvider);
  }
}
