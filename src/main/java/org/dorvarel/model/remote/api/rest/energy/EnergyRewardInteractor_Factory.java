/*
 * Dagger factory for EnergyRewardInteractor. get() resolves the stored Context provider and calls
 * the constructor afresh on every call, and create() mirrors the constructor.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyRewardInteractor_Factory implements Factory<EnergyRewardInteractor> {
  private final Provider<Context> contextProvider;

  public EnergyRewardInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnergyRewardInteractor get() {
    return new EnergyRewardInteractor(contextProvider.get());
  }

  public static EnergyRewardInteractor_Factory create(Provider<Context> contextProvider) {
    return new EnergyRewardInteractor_Factory(contextProvider);
  }
}
