/*
 * Builds RemoveAllMatchSubscriptionsInteractor objects for Dagger from a Context provider, with no
 * state beyond that provider.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAllMatchSubscriptionsInteractor_Factory implements Factory<RemoveAllMatchSubscriptionsInteractor> {
  private final Provider<Context> contextProvider;

  public RemoveAllMatchSubscriptionsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoveAllMatchSubscriptionsInteractor get() {
    // Resolves the Context at call time, so every get() yields a new interactor built with
    // whatever Context the provider returns then.
    return new RemoveAllMatchSubscriptionsInteractor(contextProvider.get());
  }

  public static RemoveAllMatchSubscriptionsInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new RemoveAllMatchSubscriptionsInteractor_Factory(contextProvider);
  }
}
