/*
 * Dagger factory for GetSearchSuggestionsInteractor. Each get() builds a new interactor from
 * whatever Context the stored provider returns at that moment. The static create method only wraps
 * the constructor.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchSuggestionsInteractor_Factory implements Factory<GetSearchSuggestionsInteractor> {
  private final Provider<Context> contextProvider;

  public GetSearchSuggestionsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSearchSuggestionsInteractor get() {
    return new GetSearchSuggestionsInteractor(contextProvider.get());
  }

  public static GetSearchSuggestionsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetSearchSuggestionsInteractor_Factory(contextProvider);
  }
}
