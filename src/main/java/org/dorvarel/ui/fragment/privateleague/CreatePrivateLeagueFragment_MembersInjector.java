/*
 * Sets a fragment's controller field through Dagger's MembersInjector contract. create or the
 * constructor stores a provider, and injectMembers pulls one controller from it and passes it to
 * the static setter.
 */
package org.dorvarel.ui.fragment.privateleague;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.ui.fragment.privateleague.controller.CreatePrivateLeagueController;

public final class CreatePrivateLeagueFragment_MembersInjector implements MembersInjector<CreatePrivateLeagueFragment> {
  private final Provider<CreatePrivateLeagueController> createControllerProvider;

  public CreatePrivateLeagueFragment_MembersInjector(
      Provider<CreatePrivateLeagueController> createControllerProvider) {
    this.createControllerProvider = createControllerProvider;
  }

  public static MembersInjector<CreatePrivateLeagueFragment> create(
      Provider<CreatePrivateLeagueController> createControllerProvider) {
    return new CreatePrivateLeagueFragment_MembersInjector(createControllerProvider);
  }

  @Override
  public void injectMembers(CreatePrivateLeagueFragment instance) {
    // The provider is queried on every call, so each injection takes whatever value the provider
    // returns at that moment.
    injectCreateController(instance, createControllerProvider.get());
  }

  public static void injectCreateController(CreatePrivateLeagueFragment instance,
      CreatePrivateLeagueController createController) {
    instance.createController = createController;
  }
}
