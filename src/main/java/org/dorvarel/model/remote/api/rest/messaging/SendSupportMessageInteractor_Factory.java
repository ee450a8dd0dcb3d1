/*
 * Supplies SendSupportMessageInteractor objects through Dagger's Factory interface: create wraps a
 * Context provider, and each get call reads that provider and constructs a fresh interactor with
 * the Context it returns.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSupportMessageInteractor_Factory implements Factory<SendSupportMessageInteractor> {
  private final Provider<Context> contextProvider;

  public SendSupportMessageInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendSupportMessageInteractor get() {
    // No interactor is cached here, so each get call yields a separate object.
    return new SendSupportMessageInteractor(contextProvider.get());
  }

  public static SendSupportMessageInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendSupportMessageInteractor_Factory(contextProvider);
  }
}
