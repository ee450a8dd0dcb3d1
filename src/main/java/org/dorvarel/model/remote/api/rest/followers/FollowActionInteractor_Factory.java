/*
 * Dagger Factory for FollowActionInteractor. Each get() draws a Context from the stored Provider
 * at that moment and constructs a fresh interactor, so this class does no reuse of its own. The
 * static create method just wraps the constructor.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowActionInteractor_Factory implements Factory<FollowActionInteractor> {
  private final Provider<Context> contextProvider;

  public FollowActionInteractor_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowActionInteractor get() {  
    return new FollowActionInteractor(contextProvider.get());
  }

  public static FollowActionInteractor_Factory create(Provider<Context> contextProvider) {  
    return new FollowActionInteractor_Factory(contextProvider);
  }
}
