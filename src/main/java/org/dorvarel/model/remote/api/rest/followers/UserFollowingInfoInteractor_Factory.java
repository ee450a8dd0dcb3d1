/*
 * Dagger Factory for UserFollowingInfoInteractor. Each get() takes a Context from the stored
 * Provider at call time and returns a newly constructed interactor, so this class keeps no
 * instance of its own. create is a static shorthand for the constructor.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFollowingInfoInteractor_Factory implements Factory<UserFollowingInfoInteractor> {
  private final Provider<Context> contextProvider;

  public UserFollowingInfoInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public UserFollowingInfoInteractor get() {  
    return new UserFollowingInfoInteractor(contextProvider.get());
  }

  public static UserFollowingInfoInteractor_Factory create(Provider<Context> contextProvider) {  
    return new UserFollowingInfoInteractor_Factory(contextProvider);
  }
}
