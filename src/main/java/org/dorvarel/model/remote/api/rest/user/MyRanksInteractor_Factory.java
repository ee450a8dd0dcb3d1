/*
 * Gives Dagger MyRanksInteractor objects. Every get() pulls a Context from the held Provider and
 * constructs a new interactor with it.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRanksInteractor_Factory implements Factory<MyRanksInteractor> {
  private final Provider<Context> contextProvider;

  public MyRanksInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRanksInteractor get() {
    return new MyRanksInteractor(contextProvider.get());
  }

  public static MyRanksInteractor_Factory create(Provider<Context> contextProvider) {
    return new MyRanksInteractor_Factory(contextProvider);
  }
}
