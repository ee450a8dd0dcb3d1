/*
 * Produces SubscribeToMatchInteractor objects for Dagger, pulling a Context from the provider for
 * each one it builds.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToMatchInteractor_Factory implements Factory<SubscribeToMatchInteractor> {
  private final Provider<Context> contextProvider;

  public SubscribeToMatchInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscribeToMatchInteractor get() {
    // No caching: each get() constructs another interactor.
    return new SubscribeToMatchInteractor(contextProvider.get());
  }

  public static SubscribeToMatchInteractor_Factory create(Provider<Context> contextProvider) {
    return new SubscribeToMatchInteractor_Factory(contextProvider);
  }
}
