/*
 * Dagger Factory for CompetitionAcceptInteractor. Each get() resolves the Context provider and
 * builds a new instance, and create() is a static shortcut for the constructor.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetitionAcceptInteractor_Factory implements Factory<CompetitionAcceptInteractor> {
  private final Provider<Context> contextProvider;

  public CompetitionAcceptInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompetitionAcceptInteractor get() {
    return new CompetitionAcceptInteractor(contextProvider.get());
  }

  public static CompetitionAcceptInteractor_Factory create(Provider<Context> contextProvider) {
    return new CompetitionAcceptInteractor_Factory(contextProvider);
  }
}
