/*
 * Adapts AppModule.provideRandom to Dagger's Factory interface.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

/**
 * Produces a Random by calling provideRandom on every get(). Nothing is cached here.
 */
public final class AppModule_ProvideRandomFactory implements Factory<Random> {
  private final AppModule module;

  public AppModule_ProvideRandomFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Random get() {
    // Each call yields a new Random from the module, so one shared generator depends on caching
    // outside this class.
    return proxyProvideRandom(module);
  }

  public static AppModule_ProvideRandomFactory create(AppModule module) {
    return new AppModule_ProvideRandomFactory(module);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static Random proxyProvideRandom(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
