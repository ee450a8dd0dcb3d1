/*
 * Sets LineupsTabFragment's lineupsInteractor from a Provider. Each injectMembers call asks the
 * provider for an instance and writes it straight into the fragment's package-visible field.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.LineupsInteractor;

public final class LineupsTabFragment_MembersInjector implements MembersInjector<LineupsTabFragment> {
  private final Provider<LineupsInteractor> lineupsInteractorProvider;

  public LineupsTabFragment_MembersInjector(Provider<LineupsInteractor> lineupsInteractorProvider) {
    this.lineupsInteractorProvider = lineupsInteractorProvider;
  }

  public static MembersInjector<LineupsTabFragment> create(Provider<LineupsInteractor> lineupsInteractorProvider) {
    return new LineupsTabFragment_MembersInjector(lineupsInteractorProvider);
  }

  @Override
  public void injectMembers(LineupsTabFragment instance) {
    // One provider.get() call per injection, so whether fragments share an interactor depends on
    // the provider's scope.
    injectLineupsInteractor(instance, lineupsInteractorProvider.get());
  }

  /**
   * Static so a caller can assign a specific interactor without building an injector.
   */
  public static void injectLineupsInteractor(LineupsTabFragment instance,
      LineupsInteractor lineupsInteractor) {
    instance.lineupsInteractor = lineupsInteractor;
  }
}
