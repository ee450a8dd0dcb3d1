/*
 * Dagger factory that builds a CompetitionSharedPrefWrapper from the Context its provider returns;
 * create() wires in that provider.
 */
package org.dorvarel.utils.sharedPref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetitionSharedPrefWrapper_Factory implements Factory<CompetitionSharedPrefWrapper> {
  private final Provider<Context> contextProvider;

  public CompetitionSharedPrefWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompetitionSharedPrefWrapper get() {
    // Nothing is cached, so each get() call builds a new wrapper.
    return new CompetitionSharedPrefWrapper(contextProvider.get());
  }

  public static CompetitionSharedPrefWrapper_Factory create(Provider<Context> contextProvider) {
    return new CompetitionSharedPrefWrapper_Factory(contextProvider);
  }
}
