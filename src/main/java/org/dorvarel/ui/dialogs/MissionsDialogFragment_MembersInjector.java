/*
 * Fills the four @Inject fields of MissionsDialogFragment from providers supplied at construction.
 * injectMembers asks each provider for one value per call and assigns them in a fixed order:
 * current mission, complete, start, then user service. The static inject methods each do one
 * assignment and can also be called on their own. The fragment asks the application component to
 * inject it in onCreate, before onViewCreated uses any of these fields.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.missions.CompleteMissionInteractor;
import org.dorvarel.model.remote.api.rest.missions.GetCurrentMissionInteractor;
import org.dorvarel.model.remote.api.rest.missions.StartMissionInteractor;
import org.dorvarel.services.user.UserService;

public final class MissionsDialogFragment_MembersInjector implements MembersInjector<MissionsDialogFragment> {
  private final Provider<GetCurrentMissionInteractor> getCurrentMissionInteractorProvider;

  private final Provider<CompleteMissionInteractor> completeMissionInteractorProvider;

  private final Provider<StartMissionInteractor> startMissionInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public MissionsDialogFragment_MembersInjector(
      Provider<GetCurrentMissionInteractor> getCurrentMissionInteractorProvider,
      Provider<CompleteMissionInteractor> completeMissionInteractorProvider,
      Provider<StartMissionInteractor> startMissionInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.getCurrentMissionInteractorProvider = getCurrentMissionInteractorProvider;
    this.completeMissionInteractorProvider = completeMissionInteractorProvider;
    this.startMissionInteractorProvider = startMissionInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Only forwards to the constructor; the providers are stored, not called, until injectMembers
   * runs.
   */
  public static MembersInjector<MissionsDialogFragment> create(
      Provider<GetCurrentMissionInteractor> getCurrentMissionInteractorProvider,
      Provider<CompleteMissionInteractor> completeMissionInteractorProvider,
      Provider<StartMissionInteractor> startMissionInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new MissionsDialogFragment_MembersInjector(getCurrentMissionInteractorProvider, completeMissionInteractorProvider, startMissionInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(MissionsDialogFragment instance) {
    // get() is called anew on every injectMembers call, so whether two fragments share an
    // interactor depends on how each provider was set up.
    injectGetCurrentMissionInteractor(instance, getCurrentMissionInteractorProvider.get());
    injectCompleteMissionInteractor(instance, completeMissionInteractorProvider.get());
    injectStartMissionInteractor(instance, startMissionInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so the injected fields there must stay non-private
   * for this to compile.
   */
  public static void injectGetCurrentMissionInteractor(MissionsDialogFragment instance,
      GetCurrentMissionInteractor getCurrentMissionInteractor) {
    instance.getCurrentMissionInteractor = getCurrentMissionInteractor;
  }

  public static void injectCompleteMissionInteractor(MissionsDialogFragment instance,
      CompleteMissionInteractor completeMissionInteractor) {
    instance.completeMissionInteractor = completeMissionInteractor;
  }

  public static void injectStartMissionInteractor(MissionsDialogFragment instance,
      StartMissionInteractor startMissionInteractor) {
    instance.startMissionInteractor = startMissionInteractor;
  }

  public static void injectUserService(MissionsDialogFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
