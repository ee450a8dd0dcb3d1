/*
 * Dagger members injector for FinalAcceptChallengeDialog. It holds one Provider for each @Inject
 * field, and injectMembers asks each provider for an instance and writes it straight into the
 * dialog. The static inject methods assign the dialog's fields directly from this package, which
 * is why those fields are package-private rather than private.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.energy.EnergyChallengeActInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class FinalAcceptChallengeDialog_MembersInjector implements MembersInjector<FinalAcceptChallengeDialog> {

    /**
     * One provider per injected field, kept so every injectMembers call can fetch instances.
     */
    private final Provider<UserService> userServiceProvider;
    private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;
    private final Provider<EnergyChallengeActInteractor> challengeActInteractorProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public FinalAcceptChallengeDialog_MembersInjector(Provider<UserService> userServiceProvider,
            Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
            Provider<EnergyChallengeActInteractor> challengeActInteractorProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        this.userServiceProvider = userServiceProvider;
        this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
        this.challengeActInteractorProvider = challengeActInteractorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<FinalAcceptChallengeDialog> create(
            Provider<UserService> userServiceProvider,
            Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
            Provider<EnergyChallengeActInteractor> challengeActInteractorProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        return new FinalAcceptChallengeDialog_MembersInjector(userServiceProvider,
                matchesDetailsRequestInteractorProvider,
                challengeActInteractorProvider,
                analyticsServiceProvider);
    }

    @Override
    public void injectMembers(FinalAcceptChallengeDialog instance) {
        // Each call asks every provider again, in field order; whether a new or shared instance
        // comes back depends on the provider's binding.
        injectUserService(instance, userServiceProvider.get());
        injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
        injectChallengeActInteractor(instance, challengeActInteractorProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    /**
     * Writes the field directly, without checking for null.
     */
    public static void injectUserService(FinalAcceptChallengeDialog instance,
            UserService userService) {
        instance.userService = userService;
    }

    public static void injectMatchesDetailsRequestInteractor(
            FinalAcceptChallengeDialog instance,
            MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
        instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
    }

    public static void injectChallengeActInteractor(FinalAcceptChallengeDialog instance,
            EnergyChallengeActInteractor challengeActInteractor) {
        instance.challengeActInteractor = challengeActInteractor;
    }

    public static void injectAnalyticsService(FinalAcceptChallengeDialog instance,
            AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
