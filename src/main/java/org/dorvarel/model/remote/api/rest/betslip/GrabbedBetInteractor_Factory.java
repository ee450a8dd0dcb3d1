/*
 * Dagger factory that builds GrabbedBetInteractor from a Context provider, either through its
 * constructor or through the static create method.
 */
package org.dorvarel.model.remote.api.rest.betslip;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabbedBetInteractor_Factory implements Factory<GrabbedBetInteractor> {
  private final Provider<Context> contextProvider;

  public GrabbedBetInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GrabbedBetInteractor get() {
    return new GrabbedBetInteractor(contextProvider.get());
  }

  public static GrabbedBetInteractor_Factory create(Provider<Context> contextProvider) {
    return new GrabbedBetInteractor_Factory(contextProvider);
  }
}
