/*
 * Adapts AppModule.provideAppDatabase to Dagger's Factory interface so the component can request
 * an AppDatabase through it.
 */
package org.dorvarel.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.model.local.AppDatabase;

/**
 * Produces an AppDatabase by calling provideAppDatabase on every get(), with a Context taken from its
 * provider. Nothing is cached here.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is resolved again on each call, before the module method runs.
    return proxyProvideAppDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  /**
   * Static path that needs no factory object; a null from the module throws NullPointerException
   * with this message instead of reaching the caller.
   */
  public static AppDatabase proxyProvideAppDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
