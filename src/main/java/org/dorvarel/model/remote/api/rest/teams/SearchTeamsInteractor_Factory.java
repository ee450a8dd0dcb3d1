/*
 * Supplies SearchTeamsInteractor objects to Dagger, passing each one a Context taken from the
 * provider.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTeamsInteractor_Factory implements Factory<SearchTeamsInteractor> {
  private final Provider<Context> contextProvider;

  public SearchTeamsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchTeamsInteractor get() {
    // Builds a separate interactor on each call; no instance is retained.
    return new SearchTeamsInteractor(contextProvider.get());
  }

  public static SearchTeamsInteractor_Factory create(Provider<Context> contextProvider) {
    return new SearchTeamsInteractor_Factory(contextProvider);
  }
}
