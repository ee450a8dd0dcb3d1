/*
 * Builds GetCancelBetInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCancelBetInteractor_Factory implements Factory<GetCancelBetInteractor> {
  private final Provider<Context> contextProvider;

  public GetCancelBetInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCancelBetInteractor get() {
    // Each call resolves a Context and returns a newly constructed interactor.
    return new GetCancelBetInteractor(contextProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the same provider.
   */
  public static GetCancelBetInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetCancelBetInteractor_Factory(contextProvider);
  }
}
