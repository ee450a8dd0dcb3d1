/*
 * Dagger factory that builds UserAchievementsInteractor from a Context provider, either through
 * its constructor or through the static create method.
 */
package org.dorvarel.model.remote.api.rest.achievements;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAchievementsInteractor_Factory implements Factory<UserAchievementsInteractor> {
  private final Provider<Context> contextProvider;

  public UserAchievementsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAchievementsInteractor get() {
    return new UserAchievementsInteractor(contextProvider.get());
  }

  public static UserAchievementsInteractor_Factory create(Provider<Context> contextProvider) {
    return new UserAchievementsInteractor_Factory(contextProvider);
  }
}
