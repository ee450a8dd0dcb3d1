/*
 * Supplies a fragment's picks controller through Dagger's MembersInjector contract. The stored
 * provider is read in injectMembers, and its value is written by a static setter.
 */
package org.dorvarel.ui.fragment.privateleague;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguePicksController;

public final class PrivateLeaguePicksFragment_MembersInjector implements MembersInjector<PrivateLeaguePicksFragment> {
  private final Provider<PrivateLeaguePicksController> picksControllerProvider;

  public PrivateLeaguePicksFragment_MembersInjector(
      Provider<PrivateLeaguePicksController> picksControllerProvider) {
    this.picksControllerProvider = picksControllerProvider;
  }

  public static MembersInjector<PrivateLeaguePicksFragment> create(
      Provider<PrivateLeaguePicksController> picksControllerProvider) {
    return new PrivateLeaguePicksFragment_MembersInjector(picksControllerProvider);
  }

  @Override
  public void injectMembers(PrivateLeaguePicksFragment instance) {
    injectPicksController(instance, picksControllerProvider.get());
  }

  /**
   * Being static, this lets a caller that holds a controller set the field without any provider;
   * the assignment goes around any setter on the fragment.
   */
  public static void injectPicksController(PrivateLeaguePicksFragment instance,
      PrivateLeaguePicksController picksController) {
    instance.picksController = picksController;
  }
}
