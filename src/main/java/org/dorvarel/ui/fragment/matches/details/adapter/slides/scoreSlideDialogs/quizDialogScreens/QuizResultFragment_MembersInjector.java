/*
 * Sets the participation-creating interactor and the user service on a QuizResultFragment, taking
 * both from providers stored at construction. injectMembers resolves each provider when called and
 * hands the value to a static setter that writes the fragment's field directly, so those fields
 * have to stay visible from this package.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.CreateQuizParticipationInteractor;
import org.dorvarel.services.user.UserService;

public final class QuizResultFragment_MembersInjector implements MembersInjector<QuizResultFragment> {
  private final Provider<CreateQuizParticipationInteractor> createQuizParticipationInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public QuizResultFragment_MembersInjector(
      Provider<CreateQuizParticipationInteractor> createQuizParticipationInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.createQuizParticipationInteractorProvider = createQuizParticipationInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<QuizResultFragment> create(
      Provider<CreateQuizParticipationInteractor> createQuizParticipationInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new QuizResultFragment_MembersInjector(createQuizParticipationInteractorProvider,
        userServiceProvider);
  }

  @Override
  public void injectMembers(QuizResultFragment instance) {
    injectCreateQuizParticipationInteractor(instance, createQuizParticipationInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectCreateQuizParticipationInteractor(QuizResultFragment instance,
      CreateQuizParticipationInteractor createQuizParticipationInteractor) {
    instance.createQuizParticipationInteractor = createQuizParticipationInteractor;
  }

  public static void injectUserService(QuizResultFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
