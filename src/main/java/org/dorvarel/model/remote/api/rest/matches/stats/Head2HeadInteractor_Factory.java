/*
 * Creates Head2HeadInteractor for the injection graph, fetching a Context from its provider per
 * call.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Head2HeadInteractor_Factory implements Factory<Head2HeadInteractor> {
  private final Provider<Context> contextProvider;

  public Head2HeadInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Head2HeadInteractor get() {
    // Each call yields a new interactor. @Singleton sharing must come from whatever caches this
    // factory.
    return new Head2HeadInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to the constructor.
   */
  public static Head2HeadInteractor_Factory create(Provider<Context> contextProvider) {
    return new Head2HeadInteractor_Factory(contextProvider);
  }
}
