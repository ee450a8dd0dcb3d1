/*
 * Fills SearchTabFragment's three injected fields. injectMembers takes one value from each
 * provider and assigns it through a static method per field. Those static methods write the
 * fragment's package-visible fields directly, so they must stay in the fragment's package. The
 * fields are filled only when injectMembers runs, and each call replaces any earlier values with
 * fresh provider results.
 */
package org.dorvarel.ui.fragment.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.SendFavoriteLeaguesInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteTeamsInteractor;

public final class SearchTabFragment_MembersInjector implements MembersInjector<SearchTabFragment> {
  private final Provider<SearchTabController> searchTabControllerProvider;

  private final Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider;

  private final Provider<SendFavoriteLeaguesInteractor> sendFavoriteLeaguesInteractorProvider;

  public SearchTabFragment_MembersInjector(
      Provider<SearchTabController> searchTabControllerProvider,
      Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider,
      Provider<SendFavoriteLeaguesInteractor> sendFavoriteLeaguesInteractorProvider) {
    this.searchTabControllerProvider = searchTabControllerProvider;
    this.sendFavoriteTeamsInteractorProvider = sendFavoriteTeamsInteractorProvider;
    this.sendFavoriteLeaguesInteractorProvider = sendFavoriteLeaguesInteractorProvider;
  }

  /**
   * A static alternative to the constructor. The providers are stored, not called, until
   * injectMembers.
   */
  public static MembersInjector<SearchTabFragment> create(
      Provider<SearchTabController> searchTabControllerProvider,
      Provider<SendFavoriteTeamsInteractor> sendFavoriteTeamsInteractorProvider,
      Provider<SendFavoriteLeaguesInteractor> sendFavoriteLeaguesInteractorProvider) {
    return new SearchTabFragment_MembersInjector(searchTabControllerProvider, sendFavoriteTeamsInteractorProvider, sendFavoriteLeaguesInteractorProvider);
  }

  /**
   * Sets the controller first, then the teams interactor, then the leagues interactor. Each
   * provider's get is called once per injection.
   */
  @Override
  public void injectMembers(SearchTabFragment instance) {
    injectSearchTabController(instance, searchTabControllerProvider.get());
    injectSendFavoriteTeamsInteractor(instance, sendFavoriteTeamsInteractorProvider.get());
    injectSendFavoriteLeaguesInteractor(instance, sendFavoriteLeaguesInteractorProvider.get());
  }

  /**
   * The static setters can fill one field without building an injector, for example with a
   * hand-made controller.
   */
  public static void injectSearchTabController(SearchTabFragment instance,
      SearchTabController searchTabController) {
    instance.searchTabController = searchTabController;
  }

  public static void injectSendFavoriteTeamsInteractor(SearchTabFragment instance,
      SendFavoriteTeamsInteractor sendFavoriteTeamsInteractor) {
    instance.sendFavoriteTeamsInteractor = sendFavoriteTeamsInteractor;
  }

  public static void injectSendFavoriteLeaguesInteractor(SearchTabFragment instance,
      SendFavoriteLeaguesInteractor sendFavoriteLeaguesInteractor) {
    instance.sendFavoriteLeaguesInteractor = sendFavoriteLeaguesInteractor;
  }
}
