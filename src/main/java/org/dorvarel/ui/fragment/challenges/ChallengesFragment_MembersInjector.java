/*
 * Supplies ChallengesFragment with its one injected dependency. injectMembers takes a value from
 * the provider's get() on each call and writes it into the fragment's package-private
 * challengeTourInfoProvider field, which onViewCreated later asks whether to show the intro tour.
 * The static method makes the same assignment with a value supplied by the caller.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.challenge.ChallengeTourInfoProvider;

public final class ChallengesFragment_MembersInjector implements MembersInjector<ChallengesFragment> {
  private final Provider<ChallengeTourInfoProvider> challengeTourInfoProvider;

  public ChallengesFragment_MembersInjector(
      Provider<ChallengeTourInfoProvider> challengeTourInfoProvider) {
    this.challengeTourInfoProvider = challengeTourInfoProvider;
  }

  public static MembersInjector<ChallengesFragment> create(
      Provider<ChallengeTourInfoProvider> challengeTourInfoProvider) {
    return new ChallengesFragment_MembersInjector(challengeTourInfoProvider);
  }

  @Override
  public void injectMembers(ChallengesFragment instance) {
    injectChallengeTourInfoProvider(instance, challengeTourInfoProvider.get());
  }

  public static void injectChallengeTourInfoProvider(ChallengesFragment instance,
      ChallengeTourInfoProvider challengeTourInfoProvider) {
    instance.challengeTourInfoProvider = challengeTourInfoProvider;
  }
}
