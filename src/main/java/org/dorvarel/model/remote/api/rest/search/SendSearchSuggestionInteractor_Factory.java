/*
 * Dagger factory for SendSearchSuggestionInteractor. It holds one Context provider and builds a
 * new interactor from that provider's Context on each get(). The static create method only
 * forwards to the constructor.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSearchSuggestionInteractor_Factory implements Factory<SendSearchSuggestionInteractor> {
  private final Provider<Context> contextProvider;

  public SendSearchSuggestionInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendSearchSuggestionInteractor get() {
    return new SendSearchSuggestionInteractor(contextProvider.get());
  }

  public static SendSearchSuggestionInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendSearchSuggestionInteractor_Factory(contextProvider);
  }
}
