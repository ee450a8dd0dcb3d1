/*
 * Adapts RestModule.provideAchievementsRepository to Dagger's Factory interface, wrapping an
 * injected achievements interactor in the repository interface.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.domain.achievement.AchievementsRepository;
import org.dorvarel.model.remote.api.rest.user.V7UserAchievementsGroupedInteractor;

/**
 * Produces an AchievementsRepository by calling provideAchievementsRepository on every get(), with a
 * V7UserAchievementsGroupedInteractor taken from its provider.
 */
public final class RestModule_ProvideAchievementsRepositoryFactory implements Factory<AchievementsRepository> {
  private final RestModule module;

  /**
   * Kept as a Provider so the interactor is resolved only when get() runs.
   */
  private final Provider<V7UserAchievementsGroupedInteractor> interactorProvider;

  public RestModule_ProvideAchievementsRepositoryFactory(RestModule module,
      Provider<V7UserAchievementsGroupedInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AchievementsRepository get() {
    // Fetches the interactor, then lets the module wrap it; each call yields a new repository
    // because the module constructs one every time.
    return proxyProvideAchievementsRepository(module, interactorProvider.get());
  }

  public static RestModule_ProvideAchievementsRepositoryFactory create(RestModule module,
      Provider<V7UserAchievementsGroupedInteractor> interactorProvider) {
    return new RestModule_ProvideAchievementsRepositoryFactory(module, interactorProvider);
  }

  /**
   * Static path that needs no factory object; a null result throws NullPointerException with the
   * message below.
   */
  public static AchievementsRepository proxyProvideAchievementsRepository(RestModule instance,
      V7UserAchievementsGroupedInteractor interactor) {
    return Preconditions.checkNotNull(instance.provideAchievementsRepository(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
