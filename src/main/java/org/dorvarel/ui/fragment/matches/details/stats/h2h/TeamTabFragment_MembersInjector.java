/*
 * Dagger member injector for TeamTabFragment: injectMembers takes a Head2HeadInteractor from its
 * provider and writes it straight into the fragment's package-visible field, which is why that
 * field cannot be private.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.Head2HeadInteractor;

public final class TeamTabFragment_MembersInjector implements MembersInjector<TeamTabFragment> {
  private final Provider<Head2HeadInteractor> head2HeadInteractorProvider;

  public TeamTabFragment_MembersInjector(Provider<Head2HeadInteractor> head2HeadInteractorProvider) {
    this.head2HeadInteractorProvider = head2HeadInteractorProvider;
  }

  public static MembersInjector<TeamTabFragment> create(
      Provider<Head2HeadInteractor> head2HeadInteractorProvider) {
    return new TeamTabFragment_MembersInjector(head2HeadInteractorProvider);
  }

  @Override
  public void injectMembers(TeamTabFragment instance) {
    // Calls get on the provider for every injection; whether that returns a shared instance
    // depends on the binding's scope.
    injectHead2HeadInteractor(instance, head2HeadInteractorProvider.get());
  }

  /**
   * Static, so it can assign the field without an injector instance; it overwrites any interactor
   * already set.
   */
  public static void injectHead2HeadInteractor(TeamTabFragment instance,
      Head2HeadInteractor head2HeadInteractor) {
    instance.head2HeadInteractor = head2HeadInteractor;
  }
}
