/*
 * Sets the two interactor fields of an already-built CreatePrivateLeagueController: injectMembers
 * reads one value from each stored provider and hands it to a static setter that assigns the field
 * directly. The matching factory calls these same static setters, so both paths set the fields the
 * same way.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.CreatePrivateClubInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubTemplatesInteractor;

public final class CreatePrivateLeagueController_MembersInjector
    implements MembersInjector<CreatePrivateLeagueController> {
  private final Provider<GetPrivateClubTemplatesInteractor> templatesInteractorProvider;

  private final Provider<CreatePrivateClubInteractor> createInteractorProvider;

  public CreatePrivateLeagueController_MembersInjector(
      Provider<GetPrivateClubTemplatesInteractor> templatesInteractorProvider,
      Provider<CreatePrivateClubInteractor> createInteractorProvider) {
    this.templatesInteractorProvider = templatesInteractorProvider;
    this.createInteractorProvider = createInteractorProvider;
  }

  public static MembersInjector<CreatePrivateLeagueController> create(
      Provider<GetPrivateClubTemplatesInteractor> templatesInteractorProvider,
      Provider<CreatePrivateClubInteractor> createInteractorProvider) {
    return new CreatePrivateLeagueController_MembersInjector(templatesInteractorProvider, createInteractorProvider);
  }

  @Override
  public void injectMembers(CreatePrivateLeagueController instance) {
    // The templates interactor is set before the create interactor; calling injectMembers again
    // replaces both with fresh provider values.
    injectTemplatesInteractor(instance, templatesInteractorProvider.get());
    injectCreateInteractor(instance, createInteractorProvider.get());
  }

  /**
   * Direct field writes need the controller fields to be reachable from this package, so those
   * fields cannot be private.
   */
  public static void injectTemplatesInteractor(CreatePrivateLeagueController instance,
      GetPrivateClubTemplatesInteractor templatesInteractor) {
    instance.templatesInteractor = templatesInteractor;
  }

  public static void injectCreateInteractor(CreatePrivateLeagueController instance,
      CreatePrivateClubInteractor createInteractor) {
    instance.createInteractor = createInteractor;
  }
}
