/*
 * Adapts RestModule.provideFeedRepository to Dagger's Factory interface, combining a FeedApi and
 * an AuthorizedApiCaller into a remote feed repository.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.domain.feed.FeedRepository;
import org.dorvarel.model.remote.api.AuthorizedApiCaller;
import org.dorvarel.model.remote.api.infrastructure.FeedApi;

/**
 * Produces a FeedRepository by calling provideFeedRepository on every get(), with the FeedApi and
 * AuthorizedApiCaller taken from their providers.
 */
public final class RestModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  private final RestModule module;

  /**
   * Each dependency is a Provider, resolved only when get() runs.
   */
  private final Provider<FeedApi> apiProvider;

  private final Provider<AuthorizedApiCaller> callerProvider;

  public RestModule_ProvideFeedRepositoryFactory(RestModule module,
      Provider<FeedApi> apiProvider,
      Provider<AuthorizedApiCaller> callerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.callerProvider = callerProvider;
  }

  @Override
  public FeedRepository get() {
    // Resolves the api before the caller, then lets the module construct a new repository, so each
    // get() gives one new RemoteFeedRepository.
    return proxyProvideFeedRepository(module, apiProvider.get(), callerProvider.get());
  }

  public static RestModule_ProvideFeedRepositoryFactory create(RestModule module,
      Provider<FeedApi> apiProvider,
      Provider<AuthorizedApiCaller> callerProvider) {
    return new RestModule_ProvideFeedRepositoryFactory(module, apiProvider, callerProvider);
  }

  /**
   * Static path that needs no factory object; a null result throws NullPointerException with the
   * message below.
   */
  public static FeedRepository proxyProvideFeedRepository(RestModule instance,
      FeedApi api,
      AuthorizedApiCaller caller) {
    return Preconditions.checkNotNull(instance.provideFeedRepository(api, caller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
