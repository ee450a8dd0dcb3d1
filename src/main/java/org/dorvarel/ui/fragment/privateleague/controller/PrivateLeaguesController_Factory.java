/*
 * Builds a PrivateLeaguesController with its no-argument constructor, then sets its single
 * dependency from a stored Provider through the static setter on
 * PrivateLeaguesController_MembersInjector.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.GetMyPrivateClubsInteractor;

public final class PrivateLeaguesController_Factory implements Factory<PrivateLeaguesController> {
  private final Provider<GetMyPrivateClubsInteractor> getMyPrivateClubsInteractorProvider;

  public PrivateLeaguesController_Factory(
      Provider<GetMyPrivateClubsInteractor> getMyPrivateClubsInteractorProvider) {
    this.getMyPrivateClubsInteractorProvider = getMyPrivateClubsInteractorProvider;
  }

  @Override
  public PrivateLeaguesController get() {
    // Each call to get builds a new controller and asks the provider once. The constructor runs
    // before the field is set, so it cannot see that value.
    PrivateLeaguesController instance = newPrivateLeaguesController();
    PrivateLeaguesController_MembersInjector.injectGetMyPrivateClubsInteractor(instance, getMyPrivateClubsInteractorProvider.get());
    return instance;
  }

  public static PrivateLeaguesController_Factory create(
      Provider<GetMyPrivateClubsInteractor> getMyPrivateClubsInteractorProvider) {
    return new PrivateLeaguesController_Factory(getMyPrivateClubsInteractorProvider);
  }

  /**
   * Returns an instance whose interactor field this path has not set.
   */
  public static PrivateLeaguesController newPrivateLeaguesController() {
    return new PrivateLeaguesController();
  }
}
