/*
 * Builds SendFavoriteLeaguesInteractor objects for Dagger. The stored Provider is asked for a
 * Context on every get(), and that Context goes straight into a new interactor; create() is the
 * static way to obtain the factory itself.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFavoriteLeaguesInteractor_Factory implements Factory<SendFavoriteLeaguesInteractor> {
  private final Provider<Context> contextProvider;

  public SendFavoriteLeaguesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendFavoriteLeaguesInteractor get() {
    return new SendFavoriteLeaguesInteractor(contextProvider.get());
  }

  public static SendFavoriteLeaguesInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendFavoriteLeaguesInteractor_Factory(contextProvider);
  }
}
