/*
 * Dagger members injector for ScheduleMatchesFragment. It holds one Provider for each of the two
 * @Inject fields, and injectMembers takes a value from each Provider and writes it into the
 * fragment through the static inject methods.
 */
package org.dorvarel.ui.fragment.matches;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.ScheduledMatchesInteractor;
import org.dorvarel.services.user.UserService;

public final class ScheduleMatchesFragment_MembersInjector implements MembersInjector<ScheduleMatchesFragment> {
  private final Provider<ScheduledMatchesInteractor> scheduledMatchesInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public ScheduleMatchesFragment_MembersInjector(
      Provider<ScheduledMatchesInteractor> scheduledMatchesInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.scheduledMatchesInteractorProvider = scheduledMatchesInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ScheduleMatchesFragment> create(
      Provider<ScheduledMatchesInteractor> scheduledMatchesInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new ScheduleMatchesFragment_MembersInjector(
        scheduledMatchesInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleMatchesFragment instance) {
    // The interactor is set before the user service. Both assignments go straight to
    // package-visible fields, so those fields cannot become private without changing this class as
    // well.
    injectScheduledMatchesInteractor(instance, scheduledMatchesInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectScheduledMatchesInteractor(
      ScheduleMatchesFragment instance,
      ScheduledMatchesInteractor scheduledMatchesInteractor) {
    // The static setters can also be called on their own to set one field with a given value,
    // bypassing the providers.
    instance.scheduledMatchesInteractor = scheduledMatchesInteractor;
  }

  public static void injectUserService(
      ScheduleMatchesFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
