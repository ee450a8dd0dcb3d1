/*
 * Gives Dagger SingleTeamInfoInteractor objects built from a Context the provider supplies on each
 * request.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleTeamInfoInteractor_Factory implements Factory<SingleTeamInfoInteractor> {
  private final Provider<Context> contextProvider;

  public SingleTeamInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleTeamInfoInteractor get() {
    // Returns a newly constructed interactor each time; nothing is shared between calls.
    return new SingleTeamInfoInteractor(contextProvider.get());
  }

  public static SingleTeamInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new SingleTeamInfoInteractor_Factory(contextProvider);
  }
}
