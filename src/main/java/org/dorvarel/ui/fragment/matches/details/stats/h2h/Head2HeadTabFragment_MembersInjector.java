/*
 * Assigns Head2HeadTabFragment's only injected field, its Head2HeadInteractor, from a provider.
 * injectMembers takes a value from the provider on each call and passes it to the public static
 * setter, which writes the package-private field directly. create builds the same injector as the
 * constructor.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.Head2HeadInteractor;

public final class Head2HeadTabFragment_MembersInjector implements MembersInjector<Head2HeadTabFragment> {
  private final Provider<Head2HeadInteractor> head2HeadInteractorProvider;

  public Head2HeadTabFragment_MembersInjector(
      Provider<Head2HeadInteractor> head2HeadInteractorProvider) {
    this.head2HeadInteractorProvider = head2HeadInteractorProvider;
  }

  public static MembersInjector<Head2HeadTabFragment> create(
      Provider<Head2HeadInteractor> head2HeadInteractorProvider) {
    return new Head2HeadTabFragment_MembersInjector(head2HeadInteractorProvider);
  }

  @Override
  public void injectMembers(Head2HeadTabFragment instance) {
    injectHead2HeadInteractor(instance, head2HeadInteractorProvider.get());
  }

  public static void injectHead2HeadInteractor(Head2HeadTabFragment instance,
      Head2HeadInteractor head2HeadInteractor) {
    instance.head2HeadInteractor = head2HeadInteractor;
  }
}
