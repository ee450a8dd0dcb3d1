/*
 * Assigns the three @Inject fields of CompetitionMyBetInfoTab from Dagger providers. create wraps
 * the providers in a new injector. injectMembers then takes one value from each provider in turn
 * and writes it through the static inject methods. Those methods assign the package-private fields
 * directly, so the fragment's fields must stay non-private and in this package for this to
 * compile.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionWinnersInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionsMeInfoInteractor;
import org.dorvarel.services.user.UserService;

public final class CompetitionMyBetInfoTab_MembersInjector implements MembersInjector<CompetitionMyBetInfoTab> {
    private final Provider<GetCompetitionWinnersInteractor> getCompetitionWinnersInteractorProvider;
    private final Provider<GetCompetitionsMeInfoInteractor> getCompetitionsMeInfoInteractorProvider;
    private final Provider<UserService> userServiceProvider;

    public CompetitionMyBetInfoTab_MembersInjector(Provider<GetCompetitionWinnersInteractor> getCompetitionWinnersInteractorProvider,
                                                   Provider<GetCompetitionsMeInfoInteractor> getCompetitionsMeInfoInteractorProvider, Provider<UserService> userServiceProvider) {
        this.getCompetitionWinnersInteractorProvider = getCompetitionWinnersInteractorProvider;
        this.getCompetitionsMeInfoInteractorProvider = getCompetitionsMeInfoInteractorProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<CompetitionMyBetInfoTab> create(Provider<GetCompetitionWinnersInteractor> getCompetitionWinnersInteractorProvider,
                                                                  Provider<GetCompetitionsMeInfoInteractor> getCompetitionsMeInfoInteractorProvider,
                                                                  Provider<UserService> userServiceProvider) {
        return new CompetitionMyBetInfoTab_MembersInjector(getCompetitionWinnersInteractorProvider, getCompetitionsMeInfoInteractorProvider,
                userServiceProvider);
    }

    @Override
    public void injectMembers(CompetitionMyBetInfoTab instance) {
        // get() is called on every injection, so whether the fragment receives a shared or a fresh
        // instance depends on how each binding is scoped.
        injectGetCompetitionWinnersInteractor(instance, getCompetitionWinnersInteractorProvider.get());
        injectGetCompetitionsMeInfoInteractor(instance, getCompetitionsMeInfoInteractorProvider.get());
        injectUserService(instance, userServiceProvider.get());
    }

    /**
     * The static setters can be called on their own to assign a single field, without any
     * provider.
     */
    public static void injectGetCompetitionWinnersInteractor(CompetitionMyBetInfoTab instance,
                                                             GetCompetitionWinnersInteractor getCompetitionWinnersInteractor) {
        instance.getCompetitionWinnersInteractor = getCompetitionWinnersInteractor;
    }

    public static void injectGetCompetitionsMeInfoInteractor(CompetitionMyBetInfoTab instance,
                                                             GetCompetitionsMeInfoInteractor getCompetitionsMeInfoInteractor) {
        instance.getCompetitionsMeInfoInteractor = getCompetitionsMeInfoInteractor;
    }

    public static void injectUserService(CompetitionMyBetInfoTab instance, UserService userService) {
        instance.userService = userService;
    }
}
