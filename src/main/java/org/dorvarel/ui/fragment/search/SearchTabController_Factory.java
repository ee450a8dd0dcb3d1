/*
 * Builds a SearchTabController from one matches, one teams and one leagues search interactor. It
 * stores the three providers when constructed, and reads them only inside get. Each get call
 * therefore asks every provider again. Whether the controllers then share interactors depends on
 * those providers.
 */
package org.dorvarel.ui.fragment.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.search.LeaguesSearchInteractor;
import org.dorvarel.model.remote.api.rest.search.MatchesSearchInteractor;
import org.dorvarel.model.remote.api.rest.search.TeamsSearchInteractor;

public final class SearchTabController_Factory implements Factory<SearchTabController> {
  private final Provider<MatchesSearchInteractor> matchesSearchInteractorProvider;

  private final Provider<TeamsSearchInteractor> searchTeamsInteractorProvider;

  private final Provider<LeaguesSearchInteractor> searchLeagueInteractorProvider;

  public SearchTabController_Factory(
      Provider<MatchesSearchInteractor> matchesSearchInteractorProvider,
      Provider<TeamsSearchInteractor> searchTeamsInteractorProvider,
      Provider<LeaguesSearchInteractor> searchLeagueInteractorProvider) {
    this.matchesSearchInteractorProvider = matchesSearchInteractorProvider;
    this.searchTeamsInteractorProvider = searchTeamsInteractorProvider;
    this.searchLeagueInteractorProvider = searchLeagueInteractorProvider;
  }

  @Override
  public SearchTabController get() {
    // The arguments go in the constructor's order: matches, teams, leagues. Each provider is
    // called once per controller built.
    return new SearchTabController(
        matchesSearchInteractorProvider.get(),
        searchTeamsInteractorProvider.get(),
        searchLeagueInteractorProvider.get());
  }

  /**
   * A static alternative to the constructor. It only stores the providers and calls none of them.
   */
  public static SearchTabController_Factory create(
      Provider<MatchesSearchInteractor> matchesSearchInteractorProvider,
      Provider<TeamsSearchInteractor> searchTeamsInteractorProvider,
      Provider<LeaguesSearchInteractor> searchLeagueInteractorProvider) {
    return new SearchTabController_Factory(
        matchesSearchInteractorProvider, searchTeamsInteractorProvider, searchLeagueInteractorProvider);
  }
}
