/*
 * Builds JoinPrivateLeagueController objects: get() calls the no-argument constructor, then sets
 * the single join interactor field with a value from the stored provider. It sets the field
 * through JoinPrivateLeagueController_MembersInjector.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.JoinPrivateClubInteractor;

public final class JoinPrivateLeagueController_Factory
    implements Factory<JoinPrivateLeagueController> {
  private final Provider<JoinPrivateClubInteractor> joinInteractorProvider;

  public JoinPrivateLeagueController_Factory(
      Provider<JoinPrivateClubInteractor> joinInteractorProvider) {
    this.joinInteractorProvider = joinInteractorProvider;
  }

  @Override
  public JoinPrivateLeagueController get() {
    // Each get() call makes a new controller and asks the provider once; whether the interactor is
    // shared depends on that provider.
    JoinPrivateLeagueController instance = newJoinPrivateLeagueController();
    JoinPrivateLeagueController_MembersInjector.injectJoinInteractor(instance, joinInteractorProvider.get());
    return instance;
  }

  public static JoinPrivateLeagueController_Factory create(
      Provider<JoinPrivateClubInteractor> joinInteractorProvider) {
    return new JoinPrivateLeagueController_Factory(joinInteractorProvider);
  }

  /**
   * Static entry for building the controller with its join interactor left uninjected.
   */
  public static JoinPrivateLeagueController newJoinPrivateLeagueController() {
    return new JoinPrivateLeagueController();
  }
}
