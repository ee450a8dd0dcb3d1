/*
 * Assigns Head2HeadFragment's two injected interactor fields from providers. injectMembers asks
 * each provider for a value and hands it to a static setter, one per field. The setters are public
 * and static, so a single field can be set without building this injector. They write the
 * package-private fields directly, which works because this class sits in the same package.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.Head2HeadInteractor;

public final class Head2HeadFragment_MembersInjector implements MembersInjector<Head2HeadFragment> {
  private final Provider<Head2HeadInteractor> head2HeadInteractorProvider;

  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  public Head2HeadFragment_MembersInjector(Provider<Head2HeadInteractor> head2HeadInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.head2HeadInteractorProvider = head2HeadInteractorProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  public static MembersInjector<Head2HeadFragment> create(
      Provider<Head2HeadInteractor> head2HeadInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new Head2HeadFragment_MembersInjector(head2HeadInteractorProvider, matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(Head2HeadFragment instance) {
    // Head2HeadInteractor is assigned before MatchesDetailsRequestInteractor. Every call to
    // injectMembers takes fresh values from the providers, and the providers' scoping decides
    // whether those values are shared.
    injectHead2HeadInteractor(instance, head2HeadInteractorProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  public static void injectHead2HeadInteractor(Head2HeadFragment instance,
      Head2HeadInteractor head2HeadInteractor) {
    instance.head2HeadInteractor = head2HeadInteractor;
  }

  public static void injectMatchesDetailsRequestInteractor(Head2HeadFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
