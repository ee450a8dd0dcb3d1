/*
 * Dagger Factory that builds LeagueInteractor instances from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.leagues;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeagueInteractor_Factory implements Factory<LeagueInteractor> {
  private final Provider<Context> contextProvider;

  public LeagueInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LeagueInteractor get() {
    return new LeagueInteractor(contextProvider.get());
  }

  public static LeagueInteractor_Factory create(Provider<Context> contextProvider) {
    return new LeagueInteractor_Factory(contextProvider);
  }
}
