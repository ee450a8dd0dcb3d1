/*
 * Produces TimezoneInteractor objects for Dagger. get() asks the stored Provider for a Context and
 * builds a new interactor with it on each call.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimezoneInteractor_Factory implements Factory<TimezoneInteractor> {
  private final Provider<Context> contextProvider;

  public TimezoneInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimezoneInteractor get() {
    return new TimezoneInteractor(contextProvider.get());
  }

  public static TimezoneInteractor_Factory create(Provider<Context> contextProvider) {
    return new TimezoneInteractor_Factory(contextProvider);
  }
}
