/*
 * Fills VideoSlide's injected field. The provider is kept from construction, and each
 * injectMembers call takes one MatchesDetailsRequestInteractor from it and writes it directly into
 * the package-visible field. The static inject method sets the field from an instance the caller
 * already holds. Whether repeated get() calls share one interactor depends on the provider's
 * binding.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class VideoSlide_MembersInjector implements MembersInjector<VideoSlide> {
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  public VideoSlide_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  public static MembersInjector<VideoSlide> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new VideoSlide_MembersInjector(matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(VideoSlide instance) {
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(VideoSlide instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
