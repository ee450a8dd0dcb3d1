/*
 * Fills the two @Inject fields of MatchesViewAllFragment as a dagger.MembersInjector. It keeps one
 * Provider per dependency, and injectMembers takes a value from each provider and assigns it
 * directly to the matching field.
 */
package org.dorvarel.ui.fragment.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.search.MatchesSearchInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;

public final class MatchesViewAllFragment_MembersInjector
    implements MembersInjector<MatchesViewAllFragment> {
  /**
   * Supplies the interactor that getSportsInteractor returns.
   */
  private final Provider<MultipleSportsInteractor> multipleSportsInteractorProvider;

  /**
   * Supplies the interactor that loadNextItems uses for match pages.
   */
  private final Provider<MatchesSearchInteractor> matchesSearchInteractorProvider;

  public MatchesViewAllFragment_MembersInjector(
      Provider<MultipleSportsInteractor> multipleSportsInteractorProvider,
      Provider<MatchesSearchInteractor> matchesSearchInteractorProvider) {
    this.multipleSportsInteractorProvider = multipleSportsInteractorProvider;
    this.matchesSearchInteractorProvider = matchesSearchInteractorProvider;
  }

  public static MembersInjector<MatchesViewAllFragment> create(
      Provider<MultipleSportsInteractor> multipleSportsInteractorProvider,
      Provider<MatchesSearchInteractor> matchesSearchInteractorProvider) {
    return new MatchesViewAllFragment_MembersInjector(
        multipleSportsInteractorProvider, matchesSearchInteractorProvider);
  }

  @Override
  public void injectMembers(MatchesViewAllFragment instance) {
    // Each call to get takes a fresh value from the provider; whether it is a shared instance
    // depends on how the provider was built.
    injectMultipleSportsInteractor(instance, multipleSportsInteractorProvider.get());
    injectMatchesSearchInteractor(instance, matchesSearchInteractorProvider.get());
  }

  public static void injectMultipleSportsInteractor(
      MatchesViewAllFragment instance,
      MultipleSportsInteractor multipleSportsInteractor) {
    // Direct assignment compiles because the field is package-private and this class is in the
    // same package.
    instance.multipleSportsInteractor = multipleSportsInteractor;
  }

  public static void injectMatchesSearchInteractor(
      MatchesViewAllFragment instance,
      MatchesSearchInteractor matchesSearchInteractor) {
    instance.matchesSearchInteractor = matchesSearchInteractor;
  }
}
