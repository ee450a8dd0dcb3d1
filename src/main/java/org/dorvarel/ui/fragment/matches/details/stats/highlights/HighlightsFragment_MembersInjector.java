/*
 * Dagger member injector for HighlightsFragment: injectMembers asks its provider for a
 * HighlightsInteractor and assigns it to the fragment's package-visible field.
 */
package org.dorvarel.ui.fragment.matches.details.stats.highlights;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.HighlightsInteractor;

public final class HighlightsFragment_MembersInjector implements MembersInjector<HighlightsFragment> {
  private final Provider<HighlightsInteractor> highlightsInteractorProvider;

  public HighlightsFragment_MembersInjector(
      Provider<HighlightsInteractor> highlightsInteractorProvider) {
    this.highlightsInteractorProvider = highlightsInteractorProvider;
  }

  public static MembersInjector<HighlightsFragment> create(
      Provider<HighlightsInteractor> highlightsInteractorProvider) {
    return new HighlightsFragment_MembersInjector(highlightsInteractorProvider);
  }

  @Override
  public void injectMembers(HighlightsFragment instance) {
    // The provider is resolved at injection time, not when the injector is built.
    injectHighlightsInteractor(instance, highlightsInteractorProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it overwrites any interactor
   * already set.
   */
  public static void injectHighlightsInteractor(HighlightsFragment instance,
      HighlightsInteractor highlightsInteractor) {
    instance.highlightsInteractor = highlightsInteractor;
  }
}
