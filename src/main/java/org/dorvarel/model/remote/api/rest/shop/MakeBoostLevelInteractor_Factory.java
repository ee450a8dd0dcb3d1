/*
 * Builds MakeBoostLevelInteractor from two injected providers, one for Context and one for
 * UserService.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class MakeBoostLevelInteractor_Factory implements Factory<MakeBoostLevelInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public MakeBoostLevelInteractor_Factory(
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MakeBoostLevelInteractor get() {
    // Both providers are queried on each get(), Context first. Their results go to the constructor
    // in that order, giving a new interactor every time.
    return new MakeBoostLevelInteractor(contextProvider.get(), userServiceProvider.get());
  }

  /**
   * Static wrapper around the constructor. Its argument order, Context then UserService, must
   * match the constructor's.
   */
  public static MakeBoostLevelInteractor_Factory create(
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
    return new MakeBoostLevelInteractor_Factory(contextProvider, userServiceProvider);
  }
}
