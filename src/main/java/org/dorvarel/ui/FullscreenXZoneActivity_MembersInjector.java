/*
 * Injects a MatchesDetailsRequestInteractor into FullscreenXZoneActivity for Dagger: the injector
 * keeps a provider, and injectMembers takes one instance from it and hands it to the static
 * helper, which writes the activity's field directly.
 */
package org.dorvarel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class FullscreenXZoneActivity_MembersInjector
    implements MembersInjector<FullscreenXZoneActivity> {
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  public FullscreenXZoneActivity_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  public static MembersInjector<FullscreenXZoneActivity> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new FullscreenXZoneActivity_MembersInjector(matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(FullscreenXZoneActivity instance) {
    // get() is called on every injection, so each activity receives whatever instance the
    // provider's binding yields at that moment.
    injectMatchesDetailsRequestInteractor(
        instance, matchesDetailsRequestInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(FullscreenXZoneActivity instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    // Because this is a plain field assignment from another class, the activity field must not be
    // private.
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
