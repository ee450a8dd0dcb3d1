/*
 * Hands Dagger a new MyInfoInteractor on every get(), each built with a Context taken fresh from
 * the stored Provider; create() wraps a Provider in a new factory.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoInteractor_Factory implements Factory<MyInfoInteractor> {
  private final Provider<Context> contextProvider;

  public MyInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyInfoInteractor get() {
    return new MyInfoInteractor(contextProvider.get());
  }

  public static MyInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new MyInfoInteractor_Factory(contextProvider);
  }
}
