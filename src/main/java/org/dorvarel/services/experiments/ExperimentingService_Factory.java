/*
 * Dagger factory that builds ExperimentingService from four providers, one per constructor
 * argument. get pulls a value from each provider and constructs a new service on every call, so
 * any single-instance scoping has to come from whatever wraps this factory. create is a static
 * shortcut to the constructor with the same arguments.
 */
package org.dorvarel.services.experiments;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import java.util.Random;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.experiment.EnterExperimentInteractor;
import org.dorvarel.services.analytics.FirebaseAnalyticsService;

public final class ExperimentingService_Factory implements Factory<ExperimentingService> {
  private final Provider<EnterExperimentInteractor> enterExperimentInteractorProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<Random> randomProvider;

  /**
   * Providers are only stored here; no dependency is resolved until get is called.
   */
  public ExperimentingService_Factory(
      Provider<EnterExperimentInteractor> enterExperimentInteractorProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<Random> randomProvider) {
    this.enterExperimentInteractorProvider = enterExperimentInteractorProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.randomProvider = randomProvider;
  }

  @Override
  public ExperimentingService get() {
    // Arguments follow the constructor order: interactor, remote config, analytics service, random
    // source.
    return new ExperimentingService(enterExperimentInteractorProvider.get(), firebaseRemoteConfigProvider.get(), firebaseAnalyticsServiceProvider.get(), randomProvider.get());
  }

  public static ExperimentingService_Factory create(
      Provider<EnterExperimentInteractor> enterExperimentInteractorProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<Random> randomProvider) {
    return new ExperimentingService_Factory(enterExperimentInteractorProvider, firebaseRemoteConfigProvider, firebaseAnalyticsServiceProvider, randomProvider);
  }
}
