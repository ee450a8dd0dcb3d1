/*
 * Creates MyFavouritesInteractor objects for Dagger by pulling a Context from the stored Provider
 * each time get() runs.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavouritesInteractor_Factory implements Factory<MyFavouritesInteractor> {
  private final Provider<Context> contextProvider;

  public MyFavouritesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFavouritesInteractor get() {
    // Each get() builds a new MyFavouritesInteractor; nothing in this factory keeps or reuses an
    // earlier one.
    return new MyFavouritesInteractor(contextProvider.get());
  }

  public static MyFavouritesInteractor_Factory create(Provider<Context> contextProvider) {
    return new MyFavouritesInteractor_Factory(contextProvider);
  }
}
