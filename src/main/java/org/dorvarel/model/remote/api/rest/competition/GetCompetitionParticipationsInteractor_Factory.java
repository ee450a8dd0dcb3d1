/*
 * Dagger Factory that creates a new GetCompetitionParticipationsInteractor on each get() call,
 * using the Context its provider returns at that moment. create() only wraps the constructor, and
 * the factory holds no instance itself.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompetitionParticipationsInteractor_Factory implements Factory<GetCompetitionParticipationsInteractor> {
  private final Provider<Context> contextProvider;

  public GetCompetitionParticipationsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCompetitionParticipationsInteractor get() {
    return new GetCompetitionParticipationsInteractor(contextProvider.get());
  }

  public static GetCompetitionParticipationsInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new GetCompetitionParticipationsInteractor_Factory(contextProvider);
  }
}
