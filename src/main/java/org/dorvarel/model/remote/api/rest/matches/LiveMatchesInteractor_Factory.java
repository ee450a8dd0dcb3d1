/*
 * Dagger Factory that creates LiveMatchesInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMatchesInteractor_Factory implements Factory<LiveMatchesInteractor> {
  private final Provider<Context> contextProvider;

  public LiveMatchesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveMatchesInteractor get() {
    return new LiveMatchesInteractor(contextProvider.get());
  }

  public static LiveMatchesInteractor_Factory create(Provider<Context> contextProvider) {
    return new LiveMatchesInteractor_Factory(contextProvider);
  }
}
