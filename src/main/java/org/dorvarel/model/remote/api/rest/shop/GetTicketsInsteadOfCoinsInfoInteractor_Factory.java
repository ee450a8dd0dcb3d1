/*
 * Builds GetTicketsInsteadOfCoinsInfoInteractor instances for the dagger graph from an injected
 * Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTicketsInsteadOfCoinsInfoInteractor_Factory implements Factory<GetTicketsInsteadOfCoinsInfoInteractor> {
  private final Provider<Context> contextProvider;

  public GetTicketsInsteadOfCoinsInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTicketsInsteadOfCoinsInfoInteractor get() {
    // Every get() pulls a Context from the provider and constructs a separate interactor. No
    // instance is held by the factory.
    return new GetTicketsInsteadOfCoinsInfoInteractor(contextProvider.get());
  }

  /**
   * Wraps the provider in a new factory without calling it.
   */
  public static GetTicketsInsteadOfCoinsInfoInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new GetTicketsInsteadOfCoinsInfoInteractor_Factory(contextProvider);
  }
}
