/*
 * Dagger factory for UserFollowingIdsInteractor. It stores a Context provider and, on every get(),
 * builds a new interactor from the Context that provider returns. The static create method wraps
 * the constructor.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFollowingIdsInteractor_Factory implements Factory<UserFollowingIdsInteractor> {
  private final Provider<Context> contextProvider;

  public UserFollowingIdsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserFollowingIdsInteractor get() {
    return new UserFollowingIdsInteractor(contextProvider.get());
  }

  public static UserFollowingIdsInteractor_Factory create(Provider<Context> contextProvider) {
    return new UserFollowingIdsInteractor_Factory(contextProvider);
  }
}
