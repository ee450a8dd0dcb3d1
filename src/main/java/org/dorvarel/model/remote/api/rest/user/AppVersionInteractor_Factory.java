/*
 * Dagger Factory for AppVersionInteractor. Each get() pulls a Context from the stored provider and
 * passes it to a new interactor. The factory itself keeps only that provider.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionInteractor_Factory implements Factory<AppVersionInteractor> {
  private final Provider<Context> contextProvider;

  public AppVersionInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionInteractor get() {
    return new AppVersionInteractor(contextProvider.get());
  }

  public static AppVersionInteractor_Factory create(Provider<Context> contextProvider) {
    return new AppVersionInteractor_Factory(contextProvider);
  }
}
