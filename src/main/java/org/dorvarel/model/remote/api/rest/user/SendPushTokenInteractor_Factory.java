/*
 * Supplies SendPushTokenInteractor objects to Dagger. The factory holds a Provider of Context and
 * calls it on each get(), so each interactor is built with the Context current at that time.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPushTokenInteractor_Factory implements Factory<SendPushTokenInteractor> {
  private final Provider<Context> contextProvider;

  public SendPushTokenInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendPushTokenInteractor get() {
    return new SendPushTokenInteractor(contextProvider.get());
  }

  public static SendPushTokenInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendPushTokenInteractor_Factory(contextProvider);
  }
}
