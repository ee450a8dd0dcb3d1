/*
 * Dagger factory for GetEnergyPriceInfo. get() builds a new instance from the Context provider on
 * every call, and the class holds no cached instance.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEnergyPriceInfo_Factory implements Factory<GetEnergyPriceInfo> {
  private final Provider<Context> contextProvider;

  public GetEnergyPriceInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetEnergyPriceInfo get() {
    return new GetEnergyPriceInfo(contextProvider.get());
  }

  public static GetEnergyPriceInfo_Factory create(Provider<Context> contextProvider) {
    return new GetEnergyPriceInfo_Factory(contextProvider);
  }
}
