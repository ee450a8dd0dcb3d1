package org.dorvarel.model.remote.api.rest.user.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserBalanceChartInteractor instances through dagger's Factory interface. Each get()
 * reads the Provider's current Context and constructs a new interactor with it, and create is a
 * static shortcut for the constructor.
 */
public final class UserBalanceChartInteractor_Factory implements Factory<UserBalanceChartInteractor> {
  private final Provider<Context> contextProvider;

  public UserBalanceChartInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserBalanceChartInteractor get() {
    return new UserBalanceChartInteractor(contextProvider.get());
  }

  public static UserBalanceChartInteractor_Factory create(Provider<Context> contextProvider) {
    return new UserBalanceChartInteractor_Factory(contextProvider);
  }
}
