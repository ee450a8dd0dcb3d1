/*
 * Fills the two @Inject fields of LeaguesViewAllFragment as a dagger.MembersInjector. It keeps one
 * Provider per dependency, and injectMembers takes a value from each provider and assigns it
 * directly to the matching field.
 */
package org.dorvarel.ui.fragment.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.search.LeaguesSearchInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;

public final class LeaguesViewAllFragment_MembersInjector
    implements MembersInjector<LeaguesViewAllFragment> {
  /**
   * Supplies the interactor that getSportsInteractor returns.
   */
  private final Provider<MultipleSportsInteractor> multipleSportsInteractorProvider;

  /**
   * Supplies the interactor that loadNextItems uses for league pages.
   */
  private final Provider<LeaguesSearchInteractor> leaguesSearchInteractorProvider;

  public LeaguesViewAllFragment_MembersInjector(
      Provider<MultipleSportsInteractor> multipleSportsInteractorProvider,
      Provider<LeaguesSearchInteractor> leaguesSearchInteractorProvider) {
    this.multipleSportsInteractorProvider = multipleSportsInteractorProvider;
    this.leaguesSearchInteractorProvider = leaguesSearchInteractorProvider;
  }

  public static MembersInjector<LeaguesViewAllFragment> create(
      Provider<MultipleSportsInteractor> multipleSportsInteractorProvider,
      Provider<LeaguesSearchInteractor> leaguesSearchInteractorProvider) {
    return new LeaguesViewAllFragment_MembersInjector(
        multipleSportsInteractorProvider, leaguesSearchInteractorProvider);
  }

  @Override
  public void injectMembers(LeaguesViewAllFragment instance) {
    // Each call to get takes a fresh value from the provider; whether it is a shared instance
    // depends on how the provider was built.
    injectMultipleSportsInteractor(instance, multipleSportsInteractorProvider.get());
    injectLeaguesSearchInteractor(instance, leaguesSearchInteractorProvider.get());
  }

  public static void injectMultipleSportsInteractor(
      LeaguesViewAllFragment instance,
      MultipleSportsInteractor multipleSportsInteractor) {
    // Direct assignment compiles because the field is package-private and this class is in the
    // same package.
    instance.multipleSportsInteractor = multipleSportsInteractor;
  }

  public static void injectLeaguesSearchInteractor(
      LeaguesViewAllFragment instance,
      LeaguesSearchInteractor leaguesSearchInteractor) {
    instance.leaguesSearchInteractor = leaguesSearchInteractor;
  }
}
