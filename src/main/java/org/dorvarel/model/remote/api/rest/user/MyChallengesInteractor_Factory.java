/*
 * Supplies MyChallengesInteractor objects to Dagger. The factory keeps a Provider of Context and,
 * on each get(), asks it for a Context and passes that Context to the constructor of a brand-new
 * interactor.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyChallengesInteractor_Factory implements Factory<MyChallengesInteractor> {
  private final Provider<Context> contextProvider;

  public MyChallengesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyChallengesInteractor get() {
    return new MyChallengesInteractor(contextProvider.get());
  }

  public static MyChallengesInteractor_Factory create(Provider<Context> contextProvider) {
    return new MyChallengesInteractor_Factory(contextProvider);
  }
}
