/*
 * Adapts AppModule.providePromoService to Dagger's Factory interface.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.dorvarel.services.offer.PromoService;

/**
 * Produces a PromoService by calling providePromoService on every get(). Nothing is cached here.
 */
public final class AppModule_ProvidePromoServiceFactory implements Factory<PromoService> {
  private final AppModule module;

  public AppModule_ProvidePromoServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PromoService get() {
    // Each call runs the module method, which constructs a new PromoService, so a single shared
    // instance needs caching outside this class.
    return proxyProvidePromoService(module);
  }

  public static AppModule_ProvidePromoServiceFactory create(AppModule module) {
    return new AppModule_ProvidePromoServiceFactory(module);
  }

  /**
   * Static path that needs no factory object; a null result throws NullPointerException with the
   * message below.
   */
  public static PromoService proxyProvidePromoService(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePromoService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
