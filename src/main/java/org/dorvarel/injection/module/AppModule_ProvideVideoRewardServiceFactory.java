/*
 * Adapts AppModule.provideVideoRewardService to Dagger's Factory interface. It exposes the
 * concrete DefaultVideoRewardService under the VideoRewardService type that the daily bonus
 * service takes.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.services.offer.DefaultVideoRewardService;
import org.dorvarel.services.offer.VideoRewardService;

/**
 * Produces a VideoRewardService by calling provideVideoRewardService on every get(), with a
 * DefaultVideoRewardService taken from its provider.
 */
public final class AppModule_ProvideVideoRewardServiceFactory implements Factory<VideoRewardService> {
  private final AppModule module;

  /**
   * A Provider rather than an instance, so the implementation is looked up on each get().
   */
  private final Provider<DefaultVideoRewardService> videoRewardServiceProvider;

  public AppModule_ProvideVideoRewardServiceFactory(AppModule module,
      Provider<DefaultVideoRewardService> videoRewardServiceProvider) {
    this.module = module;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  @Override
  public VideoRewardService get() {
    // No caching happens here: each call asks the provider again, and the module returns what it
    // gets unchanged.
    return proxyProvideVideoRewardService(module, videoRewardServiceProvider.get());
  }

  public static AppModule_ProvideVideoRewardServiceFactory create(AppModule module,
      Provider<DefaultVideoRewardService> videoRewardServiceProvider) {
    return new AppModule_ProvideVideoRewardServiceFactory(module, videoRewardServiceProvider);
  }

  /**
   * Static path that needs no factory object; a null result throws NullPointerException with the
   * message below.
   */
  public static VideoRewardService proxyProvideVideoRewardService(AppModule instance,
      DefaultVideoRewardService videoRewardService) {
    return Preconditions.checkNotNull(instance.provideVideoRewardService(videoRewardService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
