/*
 * Dagger factory for EnergyCreatePublicChallengeInteractor. get() pulls a Context from the stored
 * provider and constructs a new instance on every call. create() is a static wrapper around the
 * constructor that takes the same provider.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyCreatePublicChallengeInteractor_Factory implements Factory<EnergyCreatePublicChallengeInteractor> {
  private final Provider<Context> contextProvider;

  public EnergyCreatePublicChallengeInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnergyCreatePublicChallengeInteractor get() {
    return new EnergyCreatePublicChallengeInteractor(contextProvider.get());
  }

  public static EnergyCreatePublicChallengeInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new EnergyCreatePublicChallengeInteractor_Factory(contextProvider);
  }
}
