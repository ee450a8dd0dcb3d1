/*
 * Hands FAQInteractor objects to Dagger, constructing each one from the Context provider.
 */
package org.dorvarel.model.remote.api.rest.support;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQInteractor_Factory implements Factory<FAQInteractor> {
  private final Provider<Context> contextProvider;

  public FAQInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FAQInteractor get() {
    // Constructs a new interactor on every call rather than reusing one.
    return new FAQInteractor(contextProvider.get());
  }

  public static FAQInteractor_Factory create(Provider<Context> contextProvider) {
    return new FAQInteractor_Factory(contextProvider);
  }
}
