/*
 * Fills the four interactor fields of a FavoriteLeaguesFragment from Dagger providers. The
 * providers are captured once, either by the constructor or through create. Each injectMembers
 * call then asks every provider for a value and assigns it through the matching static setter.
 * Whether the fragment gets a shared or a fresh instance therefore depends on how each provider is
 * bound. The static setters can also be called on their own to set a single field.
 */
package org.dorvarel.ui.fragment.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.leagues.LeagueInteractor;
import org.dorvarel.model.remote.api.rest.leagues.SearchLeagueInteractor;
import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteLeaguesInteractor;

public final class FavoriteLeaguesFragment_MembersInjector implements MembersInjector<FavoriteLeaguesFragment> {
  /**
   * Providers are only stored here; get() is deferred until injectMembers runs, so building the
   * injector does not create any interactor.
   */
  private final Provider<SportsInteractor> sportsInteractorProvider;

  private final Provider<LeagueInteractor> leagueInteractorProvider;

  private final Provider<SendFavoriteLeaguesInteractor> sendFavoriteLeaguesInteractorProvider;

  private final Provider<SearchLeagueInteractor> searchLeagueInteractorProvider;

  public FavoriteLeaguesFragment_MembersInjector(
      Provider<SportsInteractor> sportsInteractorProvider,
      Provider<LeagueInteractor> leagueInteractorProvider,
      Provider<SendFavoriteLeaguesInteractor> sendFavoriteLeaguesInteractorProvider,
      Provider<SearchLeagueInteractor> searchLeagueInteractorProvider) {
    this.sportsInteractorProvider = sportsInteractorProvider;
    this.leagueInteractorProvider = leagueInteractorProvider;
    this.sendFavoriteLeaguesInteractorProvider = sendFavoriteLeaguesInteractorProvider;
    this.searchLeagueInteractorProvider = searchLeagueInteractorProvider;
  }

  /**
   * Static factory that behaves the same as the constructor, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<FavoriteLeaguesFragment> create(
      Provider<SportsInteractor> sportsInteractorProvider,
      Provider<LeagueInteractor> leagueInteractorProvider,
      Provider<SendFavoriteLeaguesInteractor> sendFavoriteLeaguesInteractorProvider,
      Provider<SearchLeagueInteractor> searchLeagueInteractorProvider) {
    return new FavoriteLeaguesFragment_MembersInjector(sportsInteractorProvider, leagueInteractorProvider, sendFavoriteLeaguesInteractorProvider, searchLeagueInteractorProvider);
  }

  @Override
  public void injectMembers(FavoriteLeaguesFragment instance) {
    // Fields are set in declaration order; if a provider throws, the fields before it are already
    // assigned and the ones after it stay untouched.
    injectSportsInteractor(instance, sportsInteractorProvider.get());
    injectLeagueInteractor(instance, leagueInteractorProvider.get());
    injectSendFavoriteLeaguesInteractor(instance, sendFavoriteLeaguesInteractorProvider.get());
    injectSearchLeagueInteractor(instance, searchLeagueInteractorProvider.get());
  }

  public static void injectSportsInteractor(FavoriteLeaguesFragment instance,
      SportsInteractor sportsInteractor) {
    // Assigns the field directly, so the field cannot be private and must stay visible in this
    // package; the value is not checked for null.
    instance.sportsInteractor = sportsInteractor;
  }

  public static void injectLeagueInteractor(FavoriteLeaguesFragment instance,
      LeagueInteractor leagueInteractor) {
    instance.leagueInteractor = leagueInteractor;
  }

  public static void injectSendFavoriteLeaguesInteractor(FavoriteLeaguesFragment instance,
      SendFavoriteLeaguesInteractor sendFavoriteLeaguesInteractor) {
    instance.sendFavoriteLeaguesInteractor = sendFavoriteLeaguesInteractor;
  }

  public static void injectSearchLeagueInteractor(FavoriteLeaguesFragment instance,
      SearchLeagueInteractor searchLeagueInteractor) {
    instance.searchLeagueInteractor = searchLeagueInteractor;
  }
}
