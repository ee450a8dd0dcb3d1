/*
 * Dagger Factory for LoginFirebaseInteractor. It stores the Context provider, and each get() asks
 * it for a Context to construct a new interactor.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFirebaseInteractor_Factory implements Factory<LoginFirebaseInteractor> {
  private final Provider<Context> contextProvider;

  public LoginFirebaseInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginFirebaseInteractor get() {
    return new LoginFirebaseInteractor(contextProvider.get());
  }

  public static LoginFirebaseInteractor_Factory create(Provider<Context> contextProvider) {
    return new LoginFirebaseInteractor_Factory(contextProvider);
  }
}
