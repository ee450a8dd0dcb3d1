/*
 * Supplies GetAllSubscriptionsInteractor objects to Dagger by passing a Context from the held
 * provider to the constructor.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllSubscriptionsInteractor_Factory implements Factory<GetAllSubscriptionsInteractor> {
  private final Provider<Context> contextProvider;

  public GetAllSubscriptionsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAllSubscriptionsInteractor get() {
    // Each call asks the provider for a Context and constructs a new interactor; this class caches
    // nothing, so two get() calls return two distinct objects.
    return new GetAllSubscriptionsInteractor(contextProvider.get());
  }

  public static GetAllSubscriptionsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetAllSubscriptionsInteractor_Factory(contextProvider);
  }
}
