/*
 * Supplies SubscriptionService to a Dagger graph from the module's provideSubscriptionController,
 * fed a Context taken from a Provider. get delegates to the static proxy, which turns a null
 * result into a NullPointerException.
 */
package org.dorvarel.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.services.subscription.SubscriptionService;

public final class AppModule_ProvideSubscriptionControllerFactory implements Factory<SubscriptionService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSubscriptionControllerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionService get() {
    // The Context is fetched and the module method is called on every get; nothing is cached here.
    return proxyProvideSubscriptionController(module, contextProvider.get());
  }

  public static AppModule_ProvideSubscriptionControllerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSubscriptionControllerFactory(module, contextProvider);
  }

  public static SubscriptionService proxyProvideSubscriptionController(AppModule instance,
      Context context) {
    // A null from the module fails here with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideSubscriptionController(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
