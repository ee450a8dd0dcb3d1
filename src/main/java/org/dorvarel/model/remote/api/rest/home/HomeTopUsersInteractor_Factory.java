/*
 * Dagger Factory for HomeTopUsersInteractor. Each get() asks the Context Provider for a Context
 * and constructs a new interactor from it, so this class keeps no instance of its own. create is a
 * static shorthand for the constructor.
 */
package org.dorvarel.model.remote.api.rest.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTopUsersInteractor_Factory implements Factory<HomeTopUsersInteractor> {
  private final Provider<Context> contextProvider;

  public HomeTopUsersInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeTopUsersInteractor get() {  
    return new HomeTopUsersInteractor(contextProvider.get());
  }

  public static HomeTopUsersInteractor_Factory create(Provider<Context> contextProvider) {  
    return new HomeTopUsersInteractor_Factory(contextProvider);
  }
}
