/*
 * Dagger Factory for HomeHotMatchesInteractor. Each get() pulls a Context from the Provider and
 * constructs a new interactor, so this class keeps no instance of its own. create is a static
 * shorthand for the constructor.
 */
package org.dorvarel.model.remote.api.rest.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeHotMatchesInteractor_Factory implements Factory<HomeHotMatchesInteractor> {
  private final Provider<Context> contextProvider;

  public HomeHotMatchesInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeHotMatchesInteractor get() {  
    return new HomeHotMatchesInteractor(contextProvider.get());
  }

  public static HomeHotMatchesInteractor_Factory create(Provider<Context> contextProvider) {  
    return new HomeHotMatchesInteractor_Factory(contextProvider);
  }
}
