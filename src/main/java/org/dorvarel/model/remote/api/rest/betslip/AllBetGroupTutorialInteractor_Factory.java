/*
 * Dagger factory that builds AllBetGroupTutorialInteractor from a Context provider, either through
 * its constructor or through the static create method.
 */
package org.dorvarel.model.remote.api.rest.betslip;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllBetGroupTutorialInteractor_Factory
    implements Factory<AllBetGroupTutorialInteractor> {
  private final Provider<Context> contextProvider;

  public AllBetGroupTutorialInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AllBetGroupTutorialInteractor get() {
    return new AllBetGroupTutorialInteractor(contextProvider.get());
  }

  public static AllBetGroupTutorialInteractor_Factory create(Provider<Context> contextProvider) {
    return new AllBetGroupTutorialInteractor_Factory(contextProvider);
  }
}
