/*
 * Injects a fragment's leagues controller through Dagger's MembersInjector. create wraps the
 * provider in a new injector, and injectMembers pulls a value and stores it through the static
 * setter.
 */
package org.dorvarel.ui.fragment.privateleague;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguesController;

public final class PrivateLeaguesFragment_MembersInjector implements MembersInjector<PrivateLeaguesFragment> {
  private final Provider<PrivateLeaguesController> privateLeaguesControllerProvider;

  public PrivateLeaguesFragment_MembersInjector(
      Provider<PrivateLeaguesController> privateLeaguesControllerProvider) {
    this.privateLeaguesControllerProvider = privateLeaguesControllerProvider;
  }

  public static MembersInjector<PrivateLeaguesFragment> create(
      Provider<PrivateLeaguesController> privateLeaguesControllerProvider) {
    return new PrivateLeaguesFragment_MembersInjector(privateLeaguesControllerProvider);
  }

  @Override
  public void injectMembers(PrivateLeaguesFragment instance) {
    // Calling this twice on one fragment overwrites the field with a second value from the
    // provider.
    injectPrivateLeaguesController(instance, privateLeaguesControllerProvider.get());
  }

  public static void injectPrivateLeaguesController(PrivateLeaguesFragment instance,
      PrivateLeaguesController privateLeaguesController) {
    // A direct field write, which needs the field to be visible within this package.
    instance.privateLeaguesController = privateLeaguesController;
  }
}
