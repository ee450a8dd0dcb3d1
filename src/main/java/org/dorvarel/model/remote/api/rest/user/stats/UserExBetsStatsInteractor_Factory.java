package org.dorvarel.model.remote.api.rest.user.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserExBetsStatsInteractor instances through dagger's Factory interface. Each get()
 * takes a Context from the stored Provider and builds a new interactor from it, and create wraps
 * the constructor.
 */
public final class UserExBetsStatsInteractor_Factory implements Factory<UserExBetsStatsInteractor> {
  private final Provider<Context> contextProvider;

  public UserExBetsStatsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserExBetsStatsInteractor get() {
    return new UserExBetsStatsInteractor(contextProvider.get());
  }

  public static UserExBetsStatsInteractor_Factory create(Provider<Context> contextProvider) {
    return new UserExBetsStatsInteractor_Factory(contextProvider);
  }
}
