/*
 * Dagger Factory producing SearchLeagueInteractor objects, each constructed with a Context drawn
 * from the injected provider.
 */
package org.dorvarel.model.remote.api.rest.leagues;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLeagueInteractor_Factory implements Factory<SearchLeagueInteractor> {
  private final Provider<Context> contextProvider;

  public SearchLeagueInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchLeagueInteractor get() {
    return new SearchLeagueInteractor(contextProvider.get());
  }

  public static SearchLeagueInteractor_Factory create(Provider<Context> contextProvider) {
    return new SearchLeagueInteractor_Factory(contextProvider);
  }
}
