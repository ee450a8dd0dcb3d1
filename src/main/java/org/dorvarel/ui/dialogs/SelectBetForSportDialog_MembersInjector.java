/*
 * Fills the four dependency fields of a SelectBetForSportDialog from Dagger providers. The
 * constructor or create keeps one provider per dependency. injectMembers then asks each provider
 * for an instance in a fixed order and hands it to the matching static inject method, which writes
 * the dialog's field directly. The static methods can also be called alone to set a single field
 * without touching the others.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.ChampionshipInteractor;
import org.dorvarel.model.remote.api.rest.matches.ScheduledMatchesInteractor;
import org.dorvarel.model.remote.api.rest.matches.SpecificChampionshipInteractor;
import org.dorvarel.services.user.UserService;

/**
 * The four provider fields are final and set once, so the same providers serve every dialog this
 * injector fills. Whether each get() returns a new or a shared object depends on the provider's
 * binding scope, not on this class.
 */
public final class SelectBetForSportDialog_MembersInjector implements MembersInjector<SelectBetForSportDialog> {
  private final Provider<ScheduledMatchesInteractor> scheduledMatchesInteractorProvider;

  private final Provider<ChampionshipInteractor> championshipInteractorProvider;

  private final Provider<SpecificChampionshipInteractor> specificChampionshipInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public SelectBetForSportDialog_MembersInjector(
      Provider<ScheduledMatchesInteractor> scheduledMatchesInteractorProvider,
      Provider<ChampionshipInteractor> championshipInteractorProvider,
      Provider<SpecificChampionshipInteractor> specificChampionshipInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.scheduledMatchesInteractorProvider = scheduledMatchesInteractorProvider;
    this.championshipInteractorProvider = championshipInteractorProvider;
    this.specificChampionshipInteractorProvider = specificChampionshipInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, giving callers the injector typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<SelectBetForSportDialog> create(
      Provider<ScheduledMatchesInteractor> scheduledMatchesInteractorProvider,
      Provider<ChampionshipInteractor> championshipInteractorProvider,
      Provider<SpecificChampionshipInteractor> specificChampionshipInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new SelectBetForSportDialog_MembersInjector(
        scheduledMatchesInteractorProvider, 
        championshipInteractorProvider, 
        specificChampionshipInteractorProvider, 
        userServiceProvider);
  }

  @Override
  public void injectMembers(SelectBetForSportDialog instance) {
    injectScheduledMatchesInteractor(instance, scheduledMatchesInteractorProvider.get());
    injectChampionshipInteractor(instance, championshipInteractorProvider.get());
    injectSpecificChampionshipInteractor(instance, specificChampionshipInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes the field directly, which needs the dialog's field to be non-private and visible from
   * this package.
   */
  public static void injectScheduledMatchesInteractor(SelectBetForSportDialog instance,
      ScheduledMatchesInteractor scheduledMatchesInteractor) {
    instance.scheduledMatchesInteractor = scheduledMatchesInteractor;
  }

  public static void injectChampionshipInteractor(SelectBetForSportDialog instance,
      ChampionshipInteractor championshipInteractor) {
    instance.championshipInteractor = championshipInteractor;
  }

  public static void injectSpecificChampionshipInteractor(SelectBetForSportDialog instance,
      SpecificChampionshipInteractor specificChampionshipInteractor) {
    instance.specificChampionshipInteractor = specificChampionshipInteractor;
  }

  public static void injectUserService(SelectBetForSportDialog instance, UserService userService) {
    instance.userService = userService;
  }
}
