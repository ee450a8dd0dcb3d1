/*
 * Dagger Factory for MyBetStatsInteractor. Each get() fetches a Context from the stored provider
 * and returns a new interactor built with it.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBetStatsInteractor_Factory implements Factory<MyBetStatsInteractor> {
  private final Provider<Context> contextProvider;

  public MyBetStatsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyBetStatsInteractor get() {
    return new MyBetStatsInteractor(contextProvider.get());
  }

  public static MyBetStatsInteractor_Factory create(Provider<Context> contextProvider) {
    return new MyBetStatsInteractor_Factory(contextProvider);
  }
}
