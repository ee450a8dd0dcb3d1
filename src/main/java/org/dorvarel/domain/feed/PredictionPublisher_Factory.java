/*
 * Builds PredictionPublisher objects for Dagger, taking a PredictionRepository from the held
 * provider whenever get() runs.
 */
package org.dorvarel.domain.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionPublisher_Factory implements Factory<PredictionPublisher> {
  private final Provider<PredictionRepository> repositoryProvider;

  public PredictionPublisher_Factory(Provider<PredictionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PredictionPublisher get() {
    // Returns a new publisher per call; nothing is cached here, so sharing depends on the
    // provider.
    return new PredictionPublisher(repositoryProvider.get());
  }

  public static PredictionPublisher_Factory create(Provider<PredictionRepository> repositoryProvider) {
    return new PredictionPublisher_Factory(repositoryProvider);
  }
}
