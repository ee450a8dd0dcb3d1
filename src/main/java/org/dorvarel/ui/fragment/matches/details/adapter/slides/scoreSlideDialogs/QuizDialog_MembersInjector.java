/*
 * Fills the three dependency fields of a QuizDialog (the quiz interactor, the participation
 * interactor and the tour info provider) from providers held since construction. injectMembers
 * asks each provider for a value on every call and assigns the fields in a fixed order through the
 * static inject methods, which can also be called one by one to set a single field. The fields are
 * written directly, so QuizDialog has to keep them visible from this package.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.GetParticipationInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.GetQuizInteractor;
import org.dorvarel.services.quiz.QuizTourInfoProvider;

public final class QuizDialog_MembersInjector implements MembersInjector<QuizDialog> {
  private final Provider<GetQuizInteractor> getQuizInteractorProvider;

  private final Provider<GetParticipationInteractor> getParticipationInteractorProvider;

  private final Provider<QuizTourInfoProvider> quizTourInfoProvider;

  public QuizDialog_MembersInjector(Provider<GetQuizInteractor> getQuizInteractorProvider,
      Provider<GetParticipationInteractor> getParticipationInteractorProvider,
      Provider<QuizTourInfoProvider> quizTourInfoProvider) {
    this.getQuizInteractorProvider = getQuizInteractorProvider;
    this.getParticipationInteractorProvider = getParticipationInteractorProvider;
    this.quizTourInfoProvider = quizTourInfoProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are only stored here,
   * not called, until injectMembers runs.
   */
  public static MembersInjector<QuizDialog> create(
      Provider<GetQuizInteractor> getQuizInteractorProvider,
      Provider<GetParticipationInteractor> getParticipationInteractorProvider,
      Provider<QuizTourInfoProvider> quizTourInfoProvider) {
    return new QuizDialog_MembersInjector(getQuizInteractorProvider,
        getParticipationInteractorProvider, quizTourInfoProvider);
  }

  @Override
  public void injectMembers(QuizDialog instance) {
    injectGetQuizInteractor(instance, getQuizInteractorProvider.get());
    injectGetParticipationInteractor(instance, getParticipationInteractorProvider.get());
    injectQuizTourInfoProvider(instance, quizTourInfoProvider.get());
  }

  public static void injectGetQuizInteractor(QuizDialog instance,
      GetQuizInteractor getQuizInteractor) {
    instance.getQuizInteractor = getQuizInteractor;
  }

  public static void injectGetParticipationInteractor(QuizDialog instance,
      GetParticipationInteractor getParticipationInteractor) {
    instance.getParticipationInteractor = getParticipationInteractor;
  }

  public static void injectQuizTourInfoProvider(QuizDialog instance,
      QuizTourInfoProvider quizTourInfoProvider) {
    instance.quizTourInfoProvider = quizTourInfoProvider;
  }
}
