/*
 * Builds GetBoostLevelInfoInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoostLevelInfoInteractor_Factory implements Factory<GetBoostLevelInfoInteractor> {
  private final Provider<Context> contextProvider;

  public GetBoostLevelInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetBoostLevelInfoInteractor get() {
    // Fetches a Context and constructs a new interactor on every get(). Nothing is cached here.
    return new GetBoostLevelInfoInteractor(contextProvider.get());
  }

  /**
   * Creates a factory around the provider without resolving it.
   */
  public static GetBoostLevelInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetBoostLevelInfoInteractor_Factory(contextProvider);
  }
}
