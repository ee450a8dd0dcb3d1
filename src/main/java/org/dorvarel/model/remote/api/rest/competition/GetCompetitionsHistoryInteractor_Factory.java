/*
 * Dagger factory for GetCompetitionsHistoryInteractor. get() resolves the Context and UserService
 * providers and constructs a new interactor on each call, with no caching of its own.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class GetCompetitionsHistoryInteractor_Factory implements Factory<GetCompetitionsHistoryInteractor> {
  private final Provider<Context> contextProvider;

  /**
   * The provider is kept unresolved until get(), so the UserService is looked up only when an
   * interactor is built.
   */
  private final Provider<UserService> userServiceProvider;

  public GetCompetitionsHistoryInteractor_Factory(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetCompetitionsHistoryInteractor get() {
    return new GetCompetitionsHistoryInteractor(contextProvider.get(), userServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and keeps both providers for later
   * get() calls.
   */
  public static GetCompetitionsHistoryInteractor_Factory create(
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
    return new GetCompetitionsHistoryInteractor_Factory(contextProvider, userServiceProvider);
  }
}
