/*
 * Gives Dagger SendTutorialCompleteInteractor objects. Each get() fetches a Context from the
 * stored Provider and passes it to a new interactor's constructor, and the static create() wraps
 * the Provider in a new factory.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendTutorialCompleteInteractor_Factory implements Factory<SendTutorialCompleteInteractor> {
  private final Provider<Context> contextProvider;

  public SendTutorialCompleteInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendTutorialCompleteInteractor get() {
    return new SendTutorialCompleteInteractor(contextProvider.get());
  }

  public static SendTutorialCompleteInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new SendTutorialCompleteInteractor_Factory(contextProvider);
  }
}
