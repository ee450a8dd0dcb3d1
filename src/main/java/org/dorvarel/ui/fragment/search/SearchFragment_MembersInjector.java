/*
 * Assigns the four @Inject fields of SearchFragment from Dagger providers. The constructor and
 * create store one Provider per dependency. injectMembers calls get on each provider and hands the
 * result to the matching static inject method, which writes the field directly. These direct
 * writes only compile because the fields are non-private and in this same package.
 */
package org.dorvarel.ui.fragment.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.search.GetSearchSuggestionsInteractor;
import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.services.search.RecentSearchesService;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SportsInteractor> sportsInteractorProvider;

  private final Provider<SearchTabController> searchTabControllerProvider;

  private final Provider<RecentSearchesService> recentSearchesServiceProvider;

  private final Provider<GetSearchSuggestionsInteractor> getSearchSuggestionsInteractorProvider;

  public SearchFragment_MembersInjector(
      Provider<SportsInteractor> sportsInteractorProvider,
      Provider<SearchTabController> searchTabControllerProvider,
      Provider<RecentSearchesService> recentSearchesServiceProvider,
      Provider<GetSearchSuggestionsInteractor> getSearchSuggestionsInteractorProvider) {
    this.sportsInteractorProvider = sportsInteractorProvider;
    this.searchTabControllerProvider = searchTabControllerProvider;
    this.recentSearchesServiceProvider = recentSearchesServiceProvider;
    this.getSearchSuggestionsInteractorProvider = getSearchSuggestionsInteractorProvider;
  }

  /**
   * Static factory that only wraps the constructor with the same four providers.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<SportsInteractor> sportsInteractorProvider,
      Provider<SearchTabController> searchTabControllerProvider,
      Provider<RecentSearchesService> recentSearchesServiceProvider,
      Provider<GetSearchSuggestionsInteractor> getSearchSuggestionsInteractorProvider) {
    return new SearchFragment_MembersInjector(
        sportsInteractorProvider,
        searchTabControllerProvider,
        recentSearchesServiceProvider,
        getSearchSuggestionsInteractorProvider);
  }

  /**
   * Gets each dependency from its provider at injection time, in the order sports, tab controller,
   * recent searches, suggestions. Whether the instance is new or shared is decided by the
   * provider.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectSportsInteractor(instance, sportsInteractorProvider.get());
    injectSearchTabController(instance, searchTabControllerProvider.get());
    injectRecentSearchesService(instance, recentSearchesServiceProvider.get());
    injectGetSearchSuggestionsInteractor(instance, getSearchSuggestionsInteractorProvider.get());
  }

  /**
   * Each static method sets exactly one field, so a single dependency can be assigned without the
   * others.
   */
  public static void injectSportsInteractor(SearchFragment instance, SportsInteractor sportsInteractor) {
    instance.sportsInteractor = sportsInteractor;
  }

  public static void injectSearchTabController(SearchFragment instance,
      SearchTabController searchTabController) {
    instance.searchTabController = searchTabController;
  }

  public static void injectRecentSearchesService(SearchFragment instance,
      RecentSearchesService recentSearchesService) {
    instance.recentSearchesService = recentSearchesService;
  }

  public static void injectGetSearchSuggestionsInteractor(SearchFragment instance,
      GetSearchSuggestionsInteractor getSearchSuggestionsInteractor) {
    instance.getSearchSuggestionsInteractor = getSearchSuggestionsInteractor;
  }
}
