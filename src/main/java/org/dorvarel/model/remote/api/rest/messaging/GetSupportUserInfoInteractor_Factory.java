/*
 * Supplies GetSupportUserInfoInteractor objects through Dagger's Factory interface: create wraps a
 * Context provider, and each get call reads that provider and constructs a fresh interactor with
 * the Context it returns.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSupportUserInfoInteractor_Factory implements Factory<GetSupportUserInfoInteractor> {
  private final Provider<Context> contextProvider;

  public GetSupportUserInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSupportUserInfoInteractor get() {
    // The Context is fetched from the provider anew on every get call.
    return new GetSupportUserInfoInteractor(contextProvider.get());
  }

  public static GetSupportUserInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetSupportUserInfoInteractor_Factory(contextProvider);
  }
}
