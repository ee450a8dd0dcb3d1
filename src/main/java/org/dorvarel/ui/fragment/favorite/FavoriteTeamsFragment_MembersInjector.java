/*
 * Dagger member injector that fills the five injected fields of FavoriteTeamsFragment. It keeps
 * one Provider per dependency. injectMembers takes one instance from each provider and writes it
 * through the static inject methods, which assign the package-visible fields directly.
 */
package org.dorvarel.ui.fragment.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.api.rest.teams.SearchTeamsInteractor;
import org.dorvarel.model.remote.api.rest.teams.TeamInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteTeamsInteractor;
import org.dorvarel.services.user.UserService;

/**
 * Built through create with one provider per field. Each injectMembers call asks the providers
 * again, and the binding scopes decide whether the instances are shared.
 */
public final class FavoriteTeamsFragment_MembersInjector implements MembersInjector<FavoriteTeamsFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<TeamInfoInteractor> teamInfoInteractorProvider;

  private final Provider<SportsInteractor> sportsInteractorProvider;

  private final Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider;

  private final Provider<SearchTeamsInteractor> searchTeamsInteractorProvider;

  public FavoriteTeamsFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<TeamInfoInteractor> teamInfoInteractorProvider,
      Provider<SportsInteractor> sportsInteractorProvider,
      Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider,
      Provider<SearchTeamsInteractor> searchTeamsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.teamInfoInteractorProvider = teamInfoInteractorProvider;
    this.sportsInteractorProvider = sportsInteractorProvider;
    this.sendFavoriteTeamsInteractorProvider = sendFavoriteTeamsInteractorProvider;
    this.searchTeamsInteractorProvider = searchTeamsInteractorProvider;
  }

  public static MembersInjector<FavoriteTeamsFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<TeamInfoInteractor> teamInfoInteractorProvider,
      Provider<SportsInteractor> sportsInteractorProvider,
      Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider,
      Provider<SearchTeamsInteractor> searchTeamsInteractorProvider) {
    return new FavoriteTeamsFragment_MembersInjector(
        userServiceProvider,
        teamInfoInteractorProvider,
        sportsInteractorProvider,
        sendFavoriteTeamsInteractorProvider,
        searchTeamsInteractorProvider);
  }

  @Override
  public void injectMembers(FavoriteTeamsFragment instance) {
    // The providers are asked in this fixed order on every call, and every field is overwritten,
    // including any value set before.
    injectUserService(instance, userServiceProvider.get());
    injectTeamInfoInteractor(instance, teamInfoInteractorProvider.get());
    injectSportsInteractor(instance, sportsInteractorProvider.get());
    injectSendFavoriteTeamsInteractor(instance, sendFavoriteTeamsInteractorProvider.get());
    injectSearchTeamsInteractor(instance, searchTeamsInteractorProvider.get());
  }

  /**
   * These static setters assign one field each, with no null check, and can be used without a
   * whole injector instance.
   */
  public static void injectUserService(
      FavoriteTeamsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectTeamInfoInteractor(
      FavoriteTeamsFragment instance, TeamInfoInteractor teamInfoInteractor) {
    instance.teamInfoInteractor = teamInfoInteractor;
  }

  public static void injectSportsInteractor(
      FavoriteTeamsFragment instance, SportsInteractor sportsInteractor) {
    instance.sportsInteractor = sportsInteractor;
  }

  public static void injectSendFavoriteTeamsInteractor(
      FavoriteTeamsFragment instance, SendFavoriteTeamsInteractor sendFavoriteTeamsInteractor) {
    instance.sendFavoriteTeamsInteractor = sendFavoriteTeamsInteractor;
  }

  public static void injectSearchTeamsInteractor(
      FavoriteTeamsFragment instance, SearchTeamsInteractor searchTeamsInteractor) {
    instance.searchTeamsInteractor = searchTeamsInteractor;
  }
}
