/*
 * Dagger factory that builds a GetCompetitionsActiveInteractor from a Context and a UserService.
 * get() resolves both providers at call time and constructs a fresh instance on every call,
 * because this class does no caching of its own.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class GetCompetitionsActiveInteractor_Factory implements Factory<GetCompetitionsActiveInteractor> {
  /**
   * The providers are stored unresolved, so nothing is looked up until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public GetCompetitionsActiveInteractor_Factory(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetCompetitionsActiveInteractor get() {
    return new GetCompetitionsActiveInteractor(contextProvider.get(), userServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and keeps both providers for later
   * get() calls.
   */
  public static GetCompetitionsActiveInteractor_Factory create(
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
    return new GetCompetitionsActiveInteractor_Factory(contextProvider, userServiceProvider);
  }
}
