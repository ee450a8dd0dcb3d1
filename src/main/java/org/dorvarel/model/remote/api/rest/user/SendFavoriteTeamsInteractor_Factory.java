/*
 * Makes SendFavoriteTeamsInteractor objects for Dagger. get() asks the stored Provider for a
 * Context each time and builds a separate interactor from it; the static create() wraps a Provider
 * in a new factory.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFavoriteTeamsInteractor_Factory implements Factory<SendFavoriteTeamsInteractor> {
  private final Provider<Context> contextProvider;

  public SendFavoriteTeamsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendFavoriteTeamsInteractor get() {
    return new SendFavoriteTeamsInteractor(contextProvider.get());
  }

  public static SendFavoriteTeamsInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendFavoriteTeamsInteractor_Factory(contextProvider);
  }
}
