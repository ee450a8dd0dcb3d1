/*
 * Dagger Factory for GetTipsExpertsInteractor. It stores the Provider<Context> given to create or
 * the constructor, and each get() asks that provider for a Context and wraps it in a new
 * interactor. It holds no interactor between calls.
 */
package org.dorvarel.model.remote.api.rest.tips;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTipsExpertsInteractor_Factory implements Factory<GetTipsExpertsInteractor> {
  private final Provider<Context> contextProvider;

  public GetTipsExpertsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTipsExpertsInteractor get() {
    return new GetTipsExpertsInteractor(contextProvider.get());
  }

  public static GetTipsExpertsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetTipsExpertsInteractor_Factory(contextProvider);
  }
}
