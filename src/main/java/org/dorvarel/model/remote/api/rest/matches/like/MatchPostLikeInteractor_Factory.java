/*
 * Creates MatchPostLikeInteractor for the injection graph, pulling a Context from its provider on
 * each request.
 */
package org.dorvarel.model.remote.api.rest.matches.like;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchPostLikeInteractor_Factory implements Factory<MatchPostLikeInteractor> {
  private final Provider<Context> contextProvider;

  public MatchPostLikeInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchPostLikeInteractor get() {
    // Builds a fresh interactor each call. Any single shared instance must come from whatever
    // caches this factory.
    return new MatchPostLikeInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to calling the constructor.
   */
  public static MatchPostLikeInteractor_Factory create(Provider<Context> contextProvider) {
    return new MatchPostLikeInteractor_Factory(contextProvider);
  }
}
