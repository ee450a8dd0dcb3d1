/*
 * Adapts RestModule.provideFeedApi to Dagger's Factory interface so repositories can receive a
 * FeedApi through it.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.dorvarel.model.remote.api.infrastructure.FeedApi;

/**
 * Produces a FeedApi by calling provideFeedApi on every get(). Nothing is cached here.
 */
public final class RestModule_ProvideFeedApiFactory implements Factory<FeedApi> {
  private final RestModule module;

  public RestModule_ProvideFeedApiFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public FeedApi get() {
    // Each call runs the module method, which calls createService again.
    return proxyProvideFeedApi(module);
  }

  public static RestModule_ProvideFeedApiFactory create(RestModule module) {
    return new RestModule_ProvideFeedApiFactory(module);
  }

  /**
   * A null service from createService throws NullPointerException with the message below, rather
   * than being handed to a repository.
   */
  public static FeedApi proxyProvideFeedApi(RestModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
