/*
 * Dagger Factory for EnterExperimentInteractor. It keeps a Context Provider and, on each get(),
 * takes a Context from it and builds a new interactor, so this class reuses no instance by itself.
 * create is a static shorthand for the constructor.
 */
package org.dorvarel.model.remote.api.rest.experiment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterExperimentInteractor_Factory implements Factory<EnterExperimentInteractor> {
  private final Provider<Context> contextProvider;

  public EnterExperimentInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public EnterExperimentInteractor get() {  
    return new EnterExperimentInteractor(contextProvider.get());
  }

  public static EnterExperimentInteractor_Factory create(Provider<Context> contextProvider) {  
    return new EnterExperimentInteractor_Factory(contextProvider);
  }
}
