/*
 * Dagger factory that builds AchievementsInteractor from a Context provider, either through its
 * constructor or through the static create method.
 */
package org.dorvarel.model.remote.api.rest.achievements;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsInteractor_Factory implements Factory<AchievementsInteractor> {
  private final Provider<Context> contextProvider;

  public AchievementsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AchievementsInteractor get() {
    return new AchievementsInteractor(contextProvider.get());
  }

  public static AchievementsInteractor_Factory create(Provider<Context> contextProvider) {
    return new AchievementsInteractor_Factory(contextProvider);
  }
}
