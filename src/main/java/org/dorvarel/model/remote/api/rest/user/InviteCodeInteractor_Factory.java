/*
 * Dagger Factory for InviteCodeInteractor. Each get() obtains a Context from the stored provider
 * and passes it to a new interactor.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteCodeInteractor_Factory implements Factory<InviteCodeInteractor> {
  private final Provider<Context> contextProvider;

  public InviteCodeInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InviteCodeInteractor get() {
    return new InviteCodeInteractor(contextProvider.get());
  }

  public static InviteCodeInteractor_Factory create(Provider<Context> contextProvider) {
    return new InviteCodeInteractor_Factory(contextProvider);
  }
}
