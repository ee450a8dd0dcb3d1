/*
 * Assigns the two @Inject fields of CompetitionMyStatsTab, the stats interactor and the user
 * service, from Dagger providers. injectMembers takes one value from each provider and writes it
 * through the static setters. Those setters assign the package-private fields directly, so the
 * fields must stay non-private and in this package.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipantStatsInteractor;
import org.dorvarel.services.user.UserService;

public final class CompetitionMyStatsTab_MembersInjector implements MembersInjector<CompetitionMyStatsTab> {
    private final Provider<GetCompetitionParticipantStatsInteractor> getCompetitionParticipantStatsInteractorProvider;
    private final Provider<UserService> userServiceProvider;

    public CompetitionMyStatsTab_MembersInjector(Provider<GetCompetitionParticipantStatsInteractor> getCompetitionParticipantStatsInteractorProvider,
                                                 Provider<UserService> userServiceProvider) {
        this.getCompetitionParticipantStatsInteractorProvider = getCompetitionParticipantStatsInteractorProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<CompetitionMyStatsTab> create(Provider<GetCompetitionParticipantStatsInteractor> getCompetitionParticipantStatsInteractorProvider,
                                                                Provider<UserService> userServiceProvider) {
        return new CompetitionMyStatsTab_MembersInjector(getCompetitionParticipantStatsInteractorProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(CompetitionMyStatsTab instance) {
        // Each provider's get() runs on every injection, so the instance received depends on how
        // that binding is scoped.
        injectGetCompetitionParticipantStatsInteractor(instance, getCompetitionParticipantStatsInteractorProvider.get());
        injectUserService(instance, userServiceProvider.get());
    }

    /**
     * The static setters can be called on their own to assign a single field, without the
     * providers.
     */
    public static void injectGetCompetitionParticipantStatsInteractor(CompetitionMyStatsTab instance,
                                                                      GetCompetitionParticipantStatsInteractor getCompetitionParticipantStatsInteractor) {
        instance.getCompetitionParticipantStatsInteractor = getCompetitionParticipantStatsInteractor;
    }

    public static void injectUserService(CompetitionMyStatsTab instance, UserService userService) {
        instance.userService = userService;
    }
}
