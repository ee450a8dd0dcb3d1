/*
 * Fills the three injected fields of LiveMatchFanSectorFragment through Dagger's MembersInjector
 * contract. The constructor or create keeps one Provider per dependency. injectMembers then asks
 * each provider for a value and hands it to a static setter that writes the fragment's field
 * directly. Because the setters assign fields on the instance, those fields must be reachable from
 * this package and cannot be private. The static setters can also be called on their own with
 * ready-made values, for example to put substitutes into a fragment.
 */
package org.dorvarel.ui.fragment.matches.details.sections.fansector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.like.MatchPostLikeInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PublicChatInfoInteractor;

public final class LiveMatchFanSectorFragment_MembersInjector implements MembersInjector<LiveMatchFanSectorFragment> {
  /**
   * Each provider is held for the injector's lifetime and read only when injectMembers runs, not
   * at construction.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<MatchPostLikeInteractor> matchPostLikeInteractorProvider;

  private final Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider;

  public LiveMatchFanSectorFragment_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<MatchPostLikeInteractor> matchPostLikeInteractorProvider,
      Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.matchPostLikeInteractorProvider = matchPostLikeInteractorProvider;
    this.publicChatInfoInteractorProvider = publicChatInfoInteractorProvider;
  }

  /**
   * Static factory that returns the same injector the public constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<LiveMatchFanSectorFragment> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<MatchPostLikeInteractor> matchPostLikeInteractorProvider,
      Provider<PublicChatInfoInteractor> publicChatInfoInteractorProvider) {
    return new LiveMatchFanSectorFragment_MembersInjector(matchesDetailsRequestInteractorProvider, matchPostLikeInteractorProvider, publicChatInfoInteractorProvider);
  }

  @Override
  public void injectMembers(LiveMatchFanSectorFragment instance) {
    // Every call to injectMembers calls get() once on each provider, so whether the fragment
    // receives a fresh or a shared interactor depends on how each provider is bound.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectMatchPostLikeInteractor(instance, matchPostLikeInteractorProvider.get());
    injectPublicChatInfoInteractor(instance, publicChatInfoInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(
      LiveMatchFanSectorFragment instance, MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    // The value is stored as given with no null check, so a null argument leaves the field null.
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectMatchPostLikeInteractor(LiveMatchFanSectorFragment instance,
      MatchPostLikeInteractor matchPostLikeInteractor) {
    instance.matchPostLikeInteractor = matchPostLikeInteractor;
  }

  public static void injectPublicChatInfoInteractor(
      LiveMatchFanSectorFragment instance, PublicChatInfoInteractor publicChatInfoInteractor) {
    instance.publicChatInfoInteractor = publicChatInfoInteractor;
  }
}
