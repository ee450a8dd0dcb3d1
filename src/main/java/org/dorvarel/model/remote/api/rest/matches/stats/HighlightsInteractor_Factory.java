/*
 * Creates HighlightsInteractor for the injection graph, fetching a Context from its provider per
 * call.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsInteractor_Factory implements Factory<HighlightsInteractor> {
  private final Provider<Context> contextProvider;

  public HighlightsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HighlightsInteractor get() {
    // A new interactor is built every call. Sharing one instance is up to whatever caches this
    // factory.
    return new HighlightsInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to the constructor.
   */
  public static HighlightsInteractor_Factory create(Provider<Context> contextProvider) {
    return new HighlightsInteractor_Factory(contextProvider);
  }
}
