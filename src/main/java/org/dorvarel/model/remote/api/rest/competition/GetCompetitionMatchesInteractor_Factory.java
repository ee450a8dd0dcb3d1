/*
 * Dagger Factory that builds a new GetCompetitionMatchesInteractor on every get() call, reading
 * the Context from its provider each time. The factory keeps no instance.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompetitionMatchesInteractor_Factory implements Factory<GetCompetitionMatchesInteractor> {
  private final Provider<Context> contextProvider;

  public GetCompetitionMatchesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCompetitionMatchesInteractor get() {
    return new GetCompetitionMatchesInteractor(contextProvider.get());
  }

  public static GetCompetitionMatchesInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetCompetitionMatchesInteractor_Factory(contextProvider);
  }
}
