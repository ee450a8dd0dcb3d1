/*
 * Fills the three interactor fields of a TeamFragment for Dagger. The Providers are stored at
 * construction. injectMembers pulls one value from each and sets the team-info, user and
 * favourite-teams fields in that order, through static setters that assign the fields directly.
 */
package org.dorvarel.ui.fragment.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.teams.SingleTeamInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteTeamsInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;

public final class TeamFragment_MembersInjector
    implements MembersInjector<TeamFragment> {
  private final Provider<SingleTeamInfoInteractor> singleTeamInfoInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider;

  public TeamFragment_MembersInjector(
      Provider<SingleTeamInfoInteractor> singleTeamInfoInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider) {
    this.singleTeamInfoInteractorProvider = singleTeamInfoInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.sendFavoriteTeamsInteractorProvider = sendFavoriteTeamsInteractorProvider;
  }

  /**
   * Does the same as calling the constructor, and returns the injector as a MembersInjector.
   */
  public static MembersInjector<TeamFragment> create(
      Provider<SingleTeamInfoInteractor> singleTeamInfoInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider) {
    return new TeamFragment_MembersInjector(singleTeamInfoInteractorProvider, userInteractorProvider, sendFavoriteTeamsInteractorProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    // A value is requested from every Provider on each call, so injecting twice may replace the
    // fields with other instances, depending on the bindings.
    injectSingleTeamInfoInteractor(instance, singleTeamInfoInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSendFavoriteTeamsInteractor(instance, sendFavoriteTeamsInteractorProvider.get());
  }

  public static void injectSingleTeamInfoInteractor(TeamFragment instance,
      SingleTeamInfoInteractor singleTeamInfoInteractor) {
    instance.singleTeamInfoInteractor = singleTeamInfoInteractor;
  }

  /**
   * Static setters like this one let a single field be assigned without touching the other two.
   */
  public static void injectUserInteractor(TeamFragment instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectSendFavoriteTeamsInteractor(TeamFragment instance,
      SendFavoriteTeamsInteractor sendFavoriteTeamsInteractor) {
    instance.sendFavoriteTeamsInteractor = sendFavoriteTeamsInteractor;
  }
}
