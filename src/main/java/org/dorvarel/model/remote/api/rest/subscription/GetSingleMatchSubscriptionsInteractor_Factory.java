/*
 * Provides GetSingleMatchSubscriptionsInteractor objects to Dagger, building each one from a
 * Context drawn from the held provider.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSingleMatchSubscriptionsInteractor_Factory implements Factory<GetSingleMatchSubscriptionsInteractor> {
  private final Provider<Context> contextProvider;

  public GetSingleMatchSubscriptionsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSingleMatchSubscriptionsInteractor get() {
    // A fresh interactor and a fresh provider lookup on every call; nothing is cached, so identity
    // across calls is not kept by this class.
    return new GetSingleMatchSubscriptionsInteractor(contextProvider.get());
  }

  public static GetSingleMatchSubscriptionsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetSingleMatchSubscriptionsInteractor_Factory(contextProvider);
  }
}
