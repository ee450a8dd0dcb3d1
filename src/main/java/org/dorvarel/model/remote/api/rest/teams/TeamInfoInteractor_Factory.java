/*
 * Creates TeamInfoInteractor objects for Dagger from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamInfoInteractor_Factory implements Factory<TeamInfoInteractor> {
  private final Provider<Context> contextProvider;

  public TeamInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamInfoInteractor get() {
    // Each call constructs a new interactor with a freshly provided Context.
    return new TeamInfoInteractor(contextProvider.get());
  }

  public static TeamInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new TeamInfoInteractor_Factory(contextProvider);
  }
}
