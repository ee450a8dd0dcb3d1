/*
 * Dagger Factory for HomeSlidesInteractor. Each get() draws a Context from the Provider and builds
 * a fresh interactor, so this class does no instance reuse. create is a static form of the
 * constructor.
 */
package org.dorvarel.model.remote.api.rest.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSlidesInteractor_Factory implements Factory<HomeSlidesInteractor> {
  private final Provider<Context> contextProvider;

  public HomeSlidesInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeSlidesInteractor get() {  
    return new HomeSlidesInteractor(contextProvider.get());
  }

  public static HomeSlidesInteractor_Factory create(Provider<Context> contextProvider) {  
    return new HomeSlidesInteractor_Factory(contextProvider);
  }
}
