/*
 * Sets the join interactor on an existing JoinPrivateLeagueController: injectMembers pulls a value
 * from the provider and passes it to the static setter. The matching factory uses that same
 * setter.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.JoinPrivateClubInteractor;

public final class JoinPrivateLeagueController_MembersInjector
    implements MembersInjector<JoinPrivateLeagueController> {
  private final Provider<JoinPrivateClubInteractor> joinInteractorProvider;

  public JoinPrivateLeagueController_MembersInjector(
      Provider<JoinPrivateClubInteractor> joinInteractorProvider) {
    this.joinInteractorProvider = joinInteractorProvider;
  }

  public static MembersInjector<JoinPrivateLeagueController> create(
      Provider<JoinPrivateClubInteractor> joinInteractorProvider) {
    return new JoinPrivateLeagueController_MembersInjector(joinInteractorProvider);
  }

  @Override
  public void injectMembers(JoinPrivateLeagueController instance) {
    injectJoinInteractor(instance, joinInteractorProvider.get());
  }

  public static void injectJoinInteractor(JoinPrivateLeagueController instance,
      JoinPrivateClubInteractor joinInteractor) {
    // Plain field assignment: any earlier value is overwritten, and a null argument is stored as
    // given because nothing checks it.
    instance.joinInteractor = joinInteractor;
  }
}
