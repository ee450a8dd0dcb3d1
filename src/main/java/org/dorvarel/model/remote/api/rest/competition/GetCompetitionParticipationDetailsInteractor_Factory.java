/*
 * Dagger Factory for GetCompetitionParticipationDetailsInteractor. It keeps providers for Context
 * and UserService, and every get() resolves both and builds a fresh interactor. create() is a
 * static wrapper around the constructor, and no instance is stored by the factory.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class GetCompetitionParticipationDetailsInteractor_Factory implements Factory<GetCompetitionParticipationDetailsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public GetCompetitionParticipationDetailsInteractor_Factory(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetCompetitionParticipationDetailsInteractor get() {
    // Context is resolved before UserService because Java evaluates arguments left to right.
    return new GetCompetitionParticipationDetailsInteractor(contextProvider.get(), userServiceProvider.get());
  }

  public static GetCompetitionParticipationDetailsInteractor_Factory create(
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
    return new GetCompetitionParticipationDetailsInteractor_Factory(contextProvider, userServiceProvider);
  }
}
