/*
 * Builds SendSetPushInteractor objects for Dagger from a Context that the held Provider returns on
 * each get(); every call yields a separate interactor.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSetPushInteractor_Factory implements Factory<SendSetPushInteractor> {
  private final Provider<Context> contextProvider;

  public SendSetPushInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendSetPushInteractor get() {
    return new SendSetPushInteractor(contextProvider.get());
  }

  public static SendSetPushInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendSetPushInteractor_Factory(contextProvider);
  }
}
