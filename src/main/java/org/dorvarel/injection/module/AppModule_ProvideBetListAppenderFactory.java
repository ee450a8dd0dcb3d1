/*
 * Adapts AppModule.provideBetListAppender to Dagger's Factory interface, turning a provider of the
 * concrete appender into one of the interface.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.DefaultBetListAppender;

/**
 * Produces a BetListAppender by calling provideBetListAppender on every get(), with a
 * DefaultBetListAppender taken from its provider.
 */
public final class AppModule_ProvideBetListAppenderFactory implements Factory<BetListAppender> {
  private final AppModule module;

  /**
   * Held as a Provider rather than an instance, so the implementation is resolved only when get()
   * runs.
   */
  private final Provider<DefaultBetListAppender> betListAppenderProvider;

  public AppModule_ProvideBetListAppenderFactory(AppModule module,
      Provider<DefaultBetListAppender> betListAppenderProvider) {
    this.module = module;
    this.betListAppenderProvider = betListAppenderProvider;
  }

  @Override
  public BetListAppender get() {
    // Each call pulls a value from the provider again; whether that value is shared depends on the
    // provider's own scope.
    return proxyProvideBetListAppender(module, betListAppenderProvider.get());
  }

  public static AppModule_ProvideBetListAppenderFactory create(AppModule module,
      Provider<DefaultBetListAppender> betListAppenderProvider) {
    return new AppModule_ProvideBetListAppenderFactory(module, betListAppenderProvider);
  }

  /**
   * Static path that needs no factory object; a null result throws NullPointerException with the
   * message below.
   */
  public static BetListAppender proxyProvideBetListAppender(AppModule instance,
      DefaultBetListAppender betListAppender) {
    return Preconditions.checkNotNull(instance.provideBetListAppender(betListAppender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
