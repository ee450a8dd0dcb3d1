/*
 * Supplies VideoRewardInteractor objects for injection. It holds a Provider of Context, and each
 * get() call builds a fresh interactor with the Context that provider returns.
 */
package org.dorvarel.model.remote.api.rest.user.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRewardInteractor_Factory implements Factory<VideoRewardInteractor> {
  private final Provider<Context> contextProvider;

  public VideoRewardInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoRewardInteractor get() {
    return new VideoRewardInteractor(contextProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns a factory bound to the given provider.
   */
  public static VideoRewardInteractor_Factory create(Provider<Context> contextProvider) {
    return new VideoRewardInteractor_Factory(contextProvider);
  }
}
