/*
 * Dagger Factory for MultipleMatchesInteractor that wraps a Context provider and constructs a new
 * interactor on each get().
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleMatchesInteractor_Factory implements Factory<MultipleMatchesInteractor> {
  private final Provider<Context> contextProvider;

  public MultipleMatchesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultipleMatchesInteractor get() {
    return new MultipleMatchesInteractor(contextProvider.get());
  }

  public static MultipleMatchesInteractor_Factory create(Provider<Context> contextProvider) {
    return new MultipleMatchesInteractor_Factory(contextProvider);
  }
}
