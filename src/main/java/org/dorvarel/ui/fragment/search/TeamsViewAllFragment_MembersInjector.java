/*
 * Fills TeamsViewAllFragment's two injected interactor fields. injectMembers takes one value from
 * each provider and assigns it through a static method per field. Those static methods write the
 * fragment's package-visible fields directly, so they must stay in that package.
 */
package org.dorvarel.ui.fragment.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.search.TeamsSearchInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;

public final class TeamsViewAllFragment_MembersInjector implements MembersInjector<TeamsViewAllFragment> {
  private final Provider<MultipleSportsInteractor> multipleSportsInteractorProvider;

  private final Provider<TeamsSearchInteractor> teamsSearchInteractorProvider;

  public TeamsViewAllFragment_MembersInjector(
      Provider<MultipleSportsInteractor> multipleSportsInteractorProvider,
      Provider<TeamsSearchInteractor> teamsSearchInteractorProvider) {
    this.multipleSportsInteractorProvider = multipleSportsInteractorProvider;
    this.teamsSearchInteractorProvider = teamsSearchInteractorProvider;
  }

  /**
   * Stores the providers without calling them.
   */
  public static MembersInjector<TeamsViewAllFragment> create(
      Provider<MultipleSportsInteractor> multipleSportsInteractorProvider,
      Provider<TeamsSearchInteractor> teamsSearchInteractorProvider) {
    return new TeamsViewAllFragment_MembersInjector(multipleSportsInteractorProvider, teamsSearchInteractorProvider);
  }

  /**
   * Sets the sports interactor first, then the teams search interactor. Each provider is called
   * once per injection, and a repeated call overwrites both fields.
   */
  @Override
  public void injectMembers(TeamsViewAllFragment instance) {
    injectMultipleSportsInteractor(instance, multipleSportsInteractorProvider.get());
    injectTeamsSearchInteractor(instance, teamsSearchInteractorProvider.get());
  }

  public static void injectMultipleSportsInteractor(TeamsViewAllFragment instance,
      MultipleSportsInteractor multipleSportsInteractor) {
    instance.multipleSportsInteractor = multipleSportsInteractor;
  }

  public static void injectTeamsSearchInteractor(TeamsViewAllFragment instance,
      TeamsSearchInteractor teamsSearchInteractor) {
    instance.teamsSearchInteractor = teamsSearchInteractor;
  }
}
