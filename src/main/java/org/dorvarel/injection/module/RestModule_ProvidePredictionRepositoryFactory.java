/*
 * Adapts RestModule.providePredictionRepository to Dagger's Factory interface, combining a FeedApi
 * and an AuthorizedApiCaller into a remote prediction repository.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.domain.feed.PredictionRepository;
import org.dorvarel.model.remote.api.AuthorizedApiCaller;
import org.dorvarel.model.remote.api.infrastructure.FeedApi;

/**
 * Produces a PredictionRepository by calling providePredictionRepository on every get(), with the
 * FeedApi and AuthorizedApiCaller taken from their providers.
 */
public final class RestModule_ProvidePredictionRepositoryFactory implements Factory<PredictionRepository> {
  private final RestModule module;

  /**
   * Both dependencies are Providers, so nothing is resolved until get() runs.
   */
  private final Provider<FeedApi> apiProvider;

  private final Provider<AuthorizedApiCaller> callerProvider;

  public RestModule_ProvidePredictionRepositoryFactory(RestModule module,
      Provider<FeedApi> apiProvider,
      Provider<AuthorizedApiCaller> callerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.callerProvider = callerProvider;
  }

  @Override
  public PredictionRepository get() {
    // Resolves the api before the caller, then lets the module construct a new repository, so each
    // get() gives one new RemotePredictionRepository with its own FeedApi.
    return proxyProvidePredictionRepository(module, apiProvider.get(), callerProvider.get());
  }

  public static RestModule_ProvidePredictionRepositoryFactory create(RestModule module,
      Provider<FeedApi> apiProvider,
      Provider<AuthorizedApiCaller> callerProvider) {
    return new RestModule_ProvidePredictionRepositoryFactory(module, apiProvider, callerProvider);
  }

  /**
   * Static path that needs no factory object; a null result throws NullPointerException with the
   * message below.
   */
  public static PredictionRepository proxyProvidePredictionRepository(RestModule instance,
      FeedApi api,
      AuthorizedApiCaller caller) {
    return Preconditions.checkNotNull(instance.providePredictionRepository(api, caller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
