/*
 * Writes one dependency, taken from a stored Provider, into the getMyPrivateClubsInteractor field
 * of a PrivateLeaguesController that already exists. The factory calls the same static setter
 * after building its own instance.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.GetMyPrivateClubsInteractor;

public final class PrivateLeaguesController_MembersInjector implements MembersInjector<PrivateLeaguesController> {
  private final Provider<GetMyPrivateClubsInteractor> getMyPrivateClubsInteractorProvider;

  public PrivateLeaguesController_MembersInjector(
      Provider<GetMyPrivateClubsInteractor> getMyPrivateClubsInteractorProvider) {
    this.getMyPrivateClubsInteractorProvider = getMyPrivateClubsInteractorProvider;
  }

  public static MembersInjector<PrivateLeaguesController> create(
      Provider<GetMyPrivateClubsInteractor> getMyPrivateClubsInteractorProvider) {
    return new PrivateLeaguesController_MembersInjector(getMyPrivateClubsInteractorProvider);
  }

  @Override
  public void injectMembers(PrivateLeaguesController instance) {
    // Each call resolves the provider again and overwrites whatever the field held before.
    injectGetMyPrivateClubsInteractor(instance, getMyPrivateClubsInteractorProvider.get());
  }

  /**
   * Stores the value as given, with no null check; the field must be reachable from this package.
   */
  public static void injectGetMyPrivateClubsInteractor(PrivateLeaguesController instance,
      GetMyPrivateClubsInteractor getMyPrivateClubsInteractor) {
    instance.getMyPrivateClubsInteractor = getMyPrivateClubsInteractor;
  }
}
