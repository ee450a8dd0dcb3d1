/*
 * Produces SendFavoriteSportsInteractor objects for Dagger. A new interactor is made on each
 * get(), built with whatever Context the held Provider returns at that moment.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFavoriteSportsInteractor_Factory implements Factory<SendFavoriteSportsInteractor> {
  private final Provider<Context> contextProvider;

  public SendFavoriteSportsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendFavoriteSportsInteractor get() {
    return new SendFavoriteSportsInteractor(contextProvider.get());
  }

  public static SendFavoriteSportsInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendFavoriteSportsInteractor_Factory(contextProvider);
  }
}
