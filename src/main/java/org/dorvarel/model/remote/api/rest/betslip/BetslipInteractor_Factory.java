/*
 * Dagger factory that builds BetslipInteractor from a Context provider and an ABTestService
 * provider, either through its constructor or through the static create method.
 */
package org.dorvarel.model.remote.api.rest.betslip;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.experiments.ABTestService;

public final class BetslipInteractor_Factory implements Factory<BetslipInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public BetslipInteractor_Factory(
      Provider<Context> contextProvider, Provider<ABTestService> abTestServiceProvider) {
    this.contextProvider = contextProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public BetslipInteractor get() {
    return new BetslipInteractor(contextProvider.get(), abTestServiceProvider.get());
  }

  public static BetslipInteractor_Factory create(
      Provider<Context> contextProvider, Provider<ABTestService> abTestServiceProvider) {
    return new BetslipInteractor_Factory(contextProvider, abTestServiceProvider);
  }
}
