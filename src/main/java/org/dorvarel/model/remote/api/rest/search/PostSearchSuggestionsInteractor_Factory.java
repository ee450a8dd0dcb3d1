/*
 * Dagger factory for PostSearchSuggestionsInteractor. Each get() creates a new interactor from the
 * Context that the stored provider supplies. The static create method is a shorthand for the
 * constructor and holds no further state.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSearchSuggestionsInteractor_Factory implements Factory<PostSearchSuggestionsInteractor> {
  private final Provider<Context> contextProvider;

  public PostSearchSuggestionsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostSearchSuggestionsInteractor get() {
    return new PostSearchSuggestionsInteractor(contextProvider.get());
  }

  public static PostSearchSuggestionsInteractor_Factory create(Provider<Context> contextProvider) {
    return new PostSearchSuggestionsInteractor_Factory(contextProvider);
  }
}
