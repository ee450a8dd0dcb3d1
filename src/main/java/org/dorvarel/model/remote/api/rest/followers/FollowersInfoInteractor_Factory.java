/*
 * Dagger Factory for FollowersInfoInteractor. Each get() asks the Context Provider for a Context
 * and builds a new interactor from it, so this class keeps no instance of its own. create is a
 * static form of the constructor.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersInfoInteractor_Factory implements Factory<FollowersInfoInteractor> {
  private final Provider<Context> contextProvider;

  public FollowersInfoInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowersInfoInteractor get() {  
    return new FollowersInfoInteractor(contextProvider.get());
  }

  public static FollowersInfoInteractor_Factory create(Provider<Context> contextProvider) {  
    return new FollowersInfoInteractor_Factory(contextProvider);
  }
}
