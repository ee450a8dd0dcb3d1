/*
 * Dagger Factory for ScheduledMatchesInteractor that stores a Context provider and builds a fresh
 * interactor whenever get() runs.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledMatchesInteractor_Factory implements Factory<ScheduledMatchesInteractor> {
  private final Provider<Context> contextProvider;

  public ScheduledMatchesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduledMatchesInteractor get() {
    return new ScheduledMatchesInteractor(contextProvider.get());
  }

  public static ScheduledMatchesInteractor_Factory create(Provider<Context> contextProvider) {
    return new ScheduledMatchesInteractor_Factory(contextProvider);
  }
}
