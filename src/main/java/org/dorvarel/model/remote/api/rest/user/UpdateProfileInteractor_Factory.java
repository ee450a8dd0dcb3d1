/*
 * Supplies UpdateProfileInteractor objects to Dagger. The held Provider is asked for a Context on
 * each get(), and a new interactor is built from that Context every time.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileInteractor_Factory implements Factory<UpdateProfileInteractor> {
  private final Provider<Context> contextProvider;

  public UpdateProfileInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateProfileInteractor get() {
    return new UpdateProfileInteractor(contextProvider.get());
  }

  public static UpdateProfileInteractor_Factory create(Provider<Context> contextProvider) {
    return new UpdateProfileInteractor_Factory(contextProvider);
  }
}
