/*
 * Dagger factory that constructs a new GetCountriesInteractor on each get() call. It resolves the
 * single Context provider at that moment.
 */
package org.dorvarel.model.remote.api.rest.country;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountriesInteractor_Factory implements Factory<GetCountriesInteractor> {
  private final Provider<Context> contextProvider;

  public GetCountriesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCountriesInteractor get() {
    return new GetCountriesInteractor(contextProvider.get());
  }

  public static GetCountriesInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetCountriesInteractor_Factory(contextProvider);
  }
}
