/*
 * Dagger Factory for UserFollowersInfoInteractor. It holds a Provider of Context, and each get()
 * draws a Context from it and constructs a new interactor, so this class does no reuse of its own.
 * create is a static shorthand for the constructor.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFollowersInfoInteractor_Factory implements Factory<UserFollowersInfoInteractor> {
  private final Provider<Context> contextProvider;

  public UserFollowersInfoInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public UserFollowersInfoInteractor get() {  
    return new UserFollowersInfoInteractor(contextProvider.get());
  }

  public static UserFollowersInfoInteractor_Factory create(Provider<Context> contextProvider) {  
    return new UserFollowersInfoInteractor_Factory(contextProvider);
  }
}
