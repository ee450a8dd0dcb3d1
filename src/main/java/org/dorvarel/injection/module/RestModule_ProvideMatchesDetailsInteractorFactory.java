/*
 * Supplies MatchesDetailsRequestInteractor to a Dagger graph. On each get it takes a Context from
 * its Provider, passes it to the rest module's provideMatchesDetailsInteractor, and lets the
 * static proxy reject a null result.
 */
package org.dorvarel.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class RestModule_ProvideMatchesDetailsInteractorFactory implements Factory<MatchesDetailsRequestInteractor> {
  private final RestModule module;

  private final Provider<Context> contextProvider;

  public RestModule_ProvideMatchesDetailsInteractorFactory(RestModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchesDetailsRequestInteractor get() {
    // Fetches a fresh Context and calls the module on every request, so any reuse of interactors
    // comes from outside this factory.
    return proxyProvideMatchesDetailsInteractor(module, contextProvider.get());
  }

  public static RestModule_ProvideMatchesDetailsInteractorFactory create(RestModule module,
      Provider<Context> contextProvider) {
    return new RestModule_ProvideMatchesDetailsInteractorFactory(module, contextProvider);
  }

  public static MatchesDetailsRequestInteractor proxyProvideMatchesDetailsInteractor(
      RestModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null, so callers only
    // ever receive a built interactor.
    return Preconditions.checkNotNull(instance.provideMatchesDetailsInteractor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
