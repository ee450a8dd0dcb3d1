/*
 * Puts the two injected dependencies into a ScoreSportsFragment. The constructor and create only
 * keep the providers. injectMembers asks each provider for a value when it is called and gives it
 * to a static setter that writes the fragment's field directly. The fields must therefore stay
 * non-private and in the same package. The user service is set first, then the interactor.
 */
package org.dorvarel.ui.fragment.score;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.scores.ScoreSportsInteractor;
import org.dorvarel.services.user.UserService;

public final class ScoreSportsFragment_MembersInjector implements MembersInjector<ScoreSportsFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ScoreSportsInteractor> scoreSportsInteractorProvider;

  /**
   * Stores the providers; nothing is fetched until injection.
   */
  public ScoreSportsFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<ScoreSportsInteractor> scoreSportsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.scoreSportsInteractorProvider = scoreSportsInteractorProvider;
  }

  public static MembersInjector<ScoreSportsFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<ScoreSportsInteractor> scoreSportsInteractorProvider) {
    return new ScoreSportsFragment_MembersInjector(
        userServiceProvider, scoreSportsInteractorProvider);
  }

  @Override
  public void injectMembers(ScoreSportsFragment instance) {
    // Each call fetches new values from the providers, so calling it twice can replace the
    // fragment's existing references.
    injectUserService(instance, userServiceProvider.get());
    injectScoreSportsInteractor(instance, scoreSportsInteractorProvider.get());
  }

  /**
   * Static, so the user service can be set without building an injector.
   */
  public static void injectUserService(
      ScoreSportsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectScoreSportsInteractor(
      ScoreSportsFragment instance, ScoreSportsInteractor scoreSportsInteractor) {
    instance.scoreSportsInteractor = scoreSportsInteractor;
  }
}
