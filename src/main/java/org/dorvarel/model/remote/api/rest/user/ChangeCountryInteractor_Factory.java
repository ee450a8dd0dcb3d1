/*
 * Dagger Factory for ChangeCountryInteractor. It keeps the Provider<Context> it is built with, and
 * each get() requests a Context from it to construct a new interactor.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryInteractor_Factory implements Factory<ChangeCountryInteractor> {
  private final Provider<Context> contextProvider;

  public ChangeCountryInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeCountryInteractor get() {
    return new ChangeCountryInteractor(contextProvider.get());
  }

  public static ChangeCountryInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChangeCountryInteractor_Factory(contextProvider);
  }
}
