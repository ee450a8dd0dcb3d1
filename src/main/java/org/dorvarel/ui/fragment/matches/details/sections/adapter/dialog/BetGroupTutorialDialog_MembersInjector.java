/*
 * Assigns the single tutorial interactor field of a BetGroupTutorialDialog from a stored provider.
 * create and the constructor only keep the provider, and injectMembers calls get() once per
 * injection. The static setter writes the field directly, so the field must be visible in this
 * package.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.betslip.AllBetGroupTutorialInteractor;

public final class BetGroupTutorialDialog_MembersInjector implements MembersInjector<BetGroupTutorialDialog> {
  private final Provider<AllBetGroupTutorialInteractor> betGroupTutorialInteractorProvider;

  public BetGroupTutorialDialog_MembersInjector(
      Provider<AllBetGroupTutorialInteractor> betGroupTutorialInteractorProvider) {
    this.betGroupTutorialInteractorProvider = betGroupTutorialInteractorProvider;
  }

  public static MembersInjector<BetGroupTutorialDialog> create(
      Provider<AllBetGroupTutorialInteractor> betGroupTutorialInteractorProvider) {
    return new BetGroupTutorialDialog_MembersInjector(betGroupTutorialInteractorProvider);
  }

  /**
   * Fetches a value on every call, so injecting the same dialog again replaces the interactor with
   * whatever the provider returns then.
   */
  @Override
  public void injectMembers(BetGroupTutorialDialog instance) {
    injectBetGroupTutorialInteractor(instance, betGroupTutorialInteractorProvider.get());
  }

  public static void injectBetGroupTutorialInteractor(BetGroupTutorialDialog instance,
      AllBetGroupTutorialInteractor betGroupTutorialInteractor) {
    instance.betGroupTutorialInteractor = betGroupTutorialInteractor;
  }
}
