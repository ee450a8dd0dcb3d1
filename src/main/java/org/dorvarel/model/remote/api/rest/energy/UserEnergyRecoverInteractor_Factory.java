/*
 * Dagger factory for UserEnergyRecoverInteractor. Every get() call resolves the Context provider
 * and returns a newly constructed interactor, and create() mirrors the constructor.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEnergyRecoverInteractor_Factory implements Factory<UserEnergyRecoverInteractor> {
  private final Provider<Context> contextProvider;

  public UserEnergyRecoverInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserEnergyRecoverInteractor get() {
    return new UserEnergyRecoverInteractor(contextProvider.get());
  }

  public static UserEnergyRecoverInteractor_Factory create(Provider<Context> contextProvider) {
    return new UserEnergyRecoverInteractor_Factory(contextProvider);
  }
}
