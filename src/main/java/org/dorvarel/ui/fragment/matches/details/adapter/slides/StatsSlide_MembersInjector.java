/*
 * Sets the details interactor on a StatsSlide from a provider. injectMembers asks the provider for
 * an instance on each call and passes it to the static setter. The setter writes the
 * package-visible field directly, so it can also be called on its own with a given instance.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class StatsSlide_MembersInjector implements MembersInjector<StatsSlide> {
    private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

    public StatsSlide_MembersInjector(
            Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
        this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    }

    public static MembersInjector<StatsSlide> create(
            Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
        return new StatsSlide_MembersInjector(matchesDetailsRequestInteractorProvider);
    }

    @Override
    public void injectMembers(StatsSlide instance) {
        // get() is called on every injection; whether it returns the same instance each time
        // depends on how the provider is bound.
        injectMatchesDetailsRequestInteractor(
                instance, matchesDetailsRequestInteractorProvider.get());
    }

    public static void injectMatchesDetailsRequestInteractor(
            StatsSlide instance, MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
        instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
    }
}
