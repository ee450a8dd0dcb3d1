/*
 * Injects a LevelDialog's level-info interactor and analytics service from two Dagger providers.
 * injectMembers resolves both at call time and assigns them through static helpers, which can also
 * be used one at a time.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.GetLevelInfoInteractor;
import org.dorvarel.services.analytics.AnalyticsService;

public final class LevelDialog_MembersInjector implements MembersInjector<LevelDialog> {
  /**
   * Kept as a provider, so nothing is resolved until injection runs.
   */
  private final Provider<GetLevelInfoInteractor> getLevelInfoInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LevelDialog_MembersInjector(
      Provider<GetLevelInfoInteractor> getLevelInfoInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.getLevelInfoInteractorProvider = getLevelInfoInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LevelDialog> create(
      Provider<GetLevelInfoInteractor> getLevelInfoInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LevelDialog_MembersInjector(getLevelInfoInteractorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LevelDialog instance) {
    // The interactor is set before the analytics service. If the first get() throws, neither field
    // changes; if the second throws, only the interactor has been set.
    injectGetLevelInfoInteractor(instance, getLevelInfoInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectGetLevelInfoInteractor(LevelDialog instance,
      GetLevelInfoInteractor getLevelInfoInteractor) {
    instance.getLevelInfoInteractor = getLevelInfoInteractor;
  }

  public static void injectAnalyticsService(LevelDialog instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
