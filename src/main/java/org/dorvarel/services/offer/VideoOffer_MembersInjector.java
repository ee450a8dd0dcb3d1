/*
 * Fills VideoOffer's two injected interactor fields. injectMembers takes one instance from each
 * provider and passes it to a static helper that writes the package-visible field directly.
 * VideoOffer's constructor triggers this injection. Both fields have to be set before a rewarded
 * video finishes, because onRewardedVideoFinished calls load on them.
 */
package org.dorvarel.services.offer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.energy.EnergyRewardInteractor;
import org.dorvarel.model.remote.api.rest.user.video.VideoRewardInteractor;

/**
 * Keeps one provider per injected field, and the providers are called only when injectMembers
 * runs.
 */
public final class VideoOffer_MembersInjector implements MembersInjector<VideoOffer> {
  private final Provider<EnergyRewardInteractor> energyRewardInteractorProvider;

  private final Provider<VideoRewardInteractor> videoRewardInteractorProvider;

  public VideoOffer_MembersInjector(
      Provider<EnergyRewardInteractor> energyRewardInteractorProvider,
      Provider<VideoRewardInteractor> videoRewardInteractorProvider) {
    this.energyRewardInteractorProvider = energyRewardInteractorProvider;
    this.videoRewardInteractorProvider = videoRewardInteractorProvider;
  }

  /**
   * Static shortcut for the constructor that returns an injector bound to both providers.
   */
  public static MembersInjector<VideoOffer> create(
      Provider<EnergyRewardInteractor> energyRewardInteractorProvider,
      Provider<VideoRewardInteractor> videoRewardInteractorProvider) {
    return new VideoOffer_MembersInjector(
        energyRewardInteractorProvider, videoRewardInteractorProvider);
  }

  @Override
  public void injectMembers(VideoOffer instance) {
    injectEnergyRewardInteractor(instance, energyRewardInteractorProvider.get());
    injectVideoRewardInteractor(instance, videoRewardInteractorProvider.get());
  }

  /**
   * Assigns the field directly, which works only because this class and VideoOffer share a
   * package.
   */
  public static void injectEnergyRewardInteractor(
      VideoOffer instance, EnergyRewardInteractor energyRewardInteractor) {
    instance.energyRewardInteractor = energyRewardInteractor;
  }

  public static void injectVideoRewardInteractor(
      VideoOffer instance, VideoRewardInteractor videoRewardInteractor) {
    instance.videoRewardInteractor = videoRewardInteractor;
  }
}
