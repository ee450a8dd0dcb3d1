/*
 * Sets the two suggestion interactors on a SearchView. injectMembers asks each Provider for an
 * instance and hands it to the matching static setter, which assigns the package-visible @Inject
 * field. SearchView reaches this through its application component in initView, before it builds
 * the autocomplete presenter that uses the fetching interactor.
 */
package org.dorvarel.ui.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.search.GetSearchSuggestionsInteractor;
import org.dorvarel.model.remote.api.rest.search.PostSearchSuggestionsInteractor;

public final class SearchView_MembersInjector implements MembersInjector<SearchView> {
  private final Provider<GetSearchSuggestionsInteractor> getSearchSuggestionsInteractorProvider;

  private final Provider<PostSearchSuggestionsInteractor> postSearchSuggestionsInteractorProvider;

  public SearchView_MembersInjector(
      Provider<GetSearchSuggestionsInteractor> getSearchSuggestionsInteractorProvider,
      Provider<PostSearchSuggestionsInteractor> postSearchSuggestionsInteractorProvider) {
    this.getSearchSuggestionsInteractorProvider = getSearchSuggestionsInteractorProvider;
    this.postSearchSuggestionsInteractorProvider = postSearchSuggestionsInteractorProvider;
  }

  public static MembersInjector<SearchView> create(
      Provider<GetSearchSuggestionsInteractor> getSearchSuggestionsInteractorProvider,
      Provider<PostSearchSuggestionsInteractor> postSearchSuggestionsInteractorProvider) {
    return new SearchView_MembersInjector(getSearchSuggestionsInteractorProvider, postSearchSuggestionsInteractorProvider);
  }

  @Override
  public void injectMembers(SearchView instance) {
    // Both fields are set here in a fixed order; each Provider is asked again on every call, so
    // sharing across views depends on its scoping.
    injectGetSearchSuggestionsInteractor(instance, getSearchSuggestionsInteractorProvider.get());
    injectPostSearchSuggestionsInteractor(instance, postSearchSuggestionsInteractorProvider.get());
  }

  public static void injectGetSearchSuggestionsInteractor(SearchView instance,
      GetSearchSuggestionsInteractor getSearchSuggestionsInteractor) {
    // The static setters let a caller fill one field with a value it already holds, without a
    // Provider.
    instance.getSearchSuggestionsInteractor = getSearchSuggestionsInteractor;
  }

  public static void injectPostSearchSuggestionsInteractor(SearchView instance,
      PostSearchSuggestionsInteractor postSearchSuggestionsInteractor) {
    instance.postSearchSuggestionsInteractor = postSearchSuggestionsInteractor;
  }
}
