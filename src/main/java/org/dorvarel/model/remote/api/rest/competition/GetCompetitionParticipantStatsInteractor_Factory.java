/*
 * Dagger Factory for GetCompetitionParticipantStatsInteractor that holds one provider for Context
 * and one for UserService. Each get() call resolves both providers and builds a new interactor.
 * The static create() only wraps the constructor.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class GetCompetitionParticipantStatsInteractor_Factory implements Factory<GetCompetitionParticipantStatsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public GetCompetitionParticipantStatsInteractor_Factory(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetCompetitionParticipantStatsInteractor get() {
    // The Context provider is resolved first, then UserService, following Java's left-to-right
    // argument evaluation.
    return new GetCompetitionParticipantStatsInteractor(contextProvider.get(), userServiceProvider.get());
  }

  public static GetCompetitionParticipantStatsInteractor_Factory create(
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
    return new GetCompetitionParticipantStatsInteractor_Factory(contextProvider, userServiceProvider);
  }
}
