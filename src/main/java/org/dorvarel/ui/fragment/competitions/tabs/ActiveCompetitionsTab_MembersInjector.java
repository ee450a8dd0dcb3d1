/*
 * Supplies the one injected dependency of ActiveCompetitionsTab. The provider is stored by the
 * constructor or by create. injectMembers calls it on each injection and writes the result into
 * the tab's getCompetitionsActiveInteractor field through the static inject method, which can also
 * be called alone.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionsActiveInteractor;

public final class ActiveCompetitionsTab_MembersInjector implements MembersInjector<ActiveCompetitionsTab> {
  private final Provider<GetCompetitionsActiveInteractor> getCompetitionsActiveInteractorProvider;

  public ActiveCompetitionsTab_MembersInjector(
      Provider<GetCompetitionsActiveInteractor> getCompetitionsActiveInteractorProvider) {
    this.getCompetitionsActiveInteractorProvider = getCompetitionsActiveInteractorProvider;
  }

  public static MembersInjector<ActiveCompetitionsTab> create(
      Provider<GetCompetitionsActiveInteractor> getCompetitionsActiveInteractorProvider) {
    return new ActiveCompetitionsTab_MembersInjector(getCompetitionsActiveInteractorProvider);
  }

  @Override
  public void injectMembers(ActiveCompetitionsTab instance) {
    // The provider is asked again on every call, so a second injection may replace the interactor
    // the tab already holds.
    injectGetCompetitionsActiveInteractor(instance, getCompetitionsActiveInteractorProvider.get());
  }

  public static void injectGetCompetitionsActiveInteractor(
      ActiveCompetitionsTab instance,
      GetCompetitionsActiveInteractor getCompetitionsActiveInteractor) {
    instance.getCompetitionsActiveInteractor = getCompetitionsActiveInteractor;
  }
}
