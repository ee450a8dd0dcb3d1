/*
 * Fills XZoneSlide's injected field. The provider passed in at construction is kept, and each
 * injectMembers call draws one MatchesDetailsRequestInteractor from it and assigns it straight to
 * the fragment's package-visible field. The static inject method does the same assignment with an
 * instance the caller already has. How often get() yields a new interactor depends on the
 * provider's binding.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class XZoneSlide_MembersInjector implements MembersInjector<XZoneSlide> {
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  public XZoneSlide_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  public static MembersInjector<XZoneSlide> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new XZoneSlide_MembersInjector(matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(XZoneSlide instance) {
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(XZoneSlide instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
