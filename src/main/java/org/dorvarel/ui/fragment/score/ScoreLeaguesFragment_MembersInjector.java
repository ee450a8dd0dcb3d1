/*
 * Fills the two @Inject fields of ScoreLeaguesFragment from the Providers given at construction.
 * injectMembers takes one value from each provider on every call and writes it straight into the
 * field. This works because those fields are package-private and this class is in the same
 * package.
 */
package org.dorvarel.ui.fragment.score;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.scores.ScoreLeaguesInteractor;
import org.dorvarel.services.user.UserService;

public final class ScoreLeaguesFragment_MembersInjector implements MembersInjector<ScoreLeaguesFragment> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<ScoreLeaguesInteractor> scoreLeaguesInteractorProvider;

    public ScoreLeaguesFragment_MembersInjector(Provider<UserService> userServiceProvider, Provider<ScoreLeaguesInteractor> scoreLeaguesInteractorProvider) {
        this.userServiceProvider = userServiceProvider;
        this.scoreLeaguesInteractorProvider = scoreLeaguesInteractorProvider;
    }

    public static MembersInjector<ScoreLeaguesFragment> create(Provider<UserService> userServiceProvider, Provider<ScoreLeaguesInteractor> scoreLeaguesInteractorProvider) {
        return new ScoreLeaguesFragment_MembersInjector(userServiceProvider, scoreLeaguesInteractorProvider);
    }

    /**
     * The providers are asked again on every call, so whether instances are shared depends on how
     * the providers are scoped.
     */
    @Override
    public void injectMembers(ScoreLeaguesFragment instance) {
        injectUserService(instance, userServiceProvider.get());
        injectScoreLeaguesInteractor(instance, scoreLeaguesInteractorProvider.get());
    }

    /**
     * The static setters let a caller inject a value directly, without a provider.
     */
    public static void injectUserService(ScoreLeaguesFragment instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectScoreLeaguesInteractor(ScoreLeaguesFragment instance, ScoreLeaguesInteractor scoreLeaguesInteractor) {
        instance.scoreLeaguesInteractor = scoreLeaguesInteractor;
    }
}
