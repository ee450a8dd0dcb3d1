/*
 * Builds CreatePrivateLeagueController objects: get() makes a bare controller with the no-argument
 * constructor, then fills its templates and create interactor fields. It fills them through the
 * static setters of CreatePrivateLeagueController_MembersInjector, pulling one value from each
 * stored provider.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.CreatePrivateClubInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubTemplatesInteractor;

public final class CreatePrivateLeagueController_Factory
    implements Factory<CreatePrivateLeagueController> {
  private final Provider<GetPrivateClubTemplatesInteractor> templatesInteractorProvider;

  private final Provider<CreatePrivateClubInteractor> createInteractorProvider;

  public CreatePrivateLeagueController_Factory(
      Provider<GetPrivateClubTemplatesInteractor> templatesInteractorProvider,
      Provider<CreatePrivateClubInteractor> createInteractorProvider) {
    this.templatesInteractorProvider = templatesInteractorProvider;
    this.createInteractorProvider = createInteractorProvider;
  }

  @Override
  public CreatePrivateLeagueController get() {
    // The controller's constructor runs before either field is set, so it cannot rely on them.
    CreatePrivateLeagueController instance = newCreatePrivateLeagueController();
    // Providers are asked in field order, templates first, and each get() call asks each provider
    // exactly once.
    CreatePrivateLeagueController_MembersInjector.injectTemplatesInteractor(instance, templatesInteractorProvider.get());
    CreatePrivateLeagueController_MembersInjector.injectCreateInteractor(instance, createInteractorProvider.get());
    return instance;
  }

  public static CreatePrivateLeagueController_Factory create(
      Provider<GetPrivateClubTemplatesInteractor> templatesInteractorProvider,
      Provider<CreatePrivateClubInteractor> createInteractorProvider) {
    return new CreatePrivateLeagueController_Factory(templatesInteractorProvider, createInteractorProvider);
  }

  /**
   * Static, so other code can build the controller without providers; the result has neither
   * interactor injected, and the caller must inject both.
   */
  public static CreatePrivateLeagueController newCreatePrivateLeagueController() {
    return new CreatePrivateLeagueController();
  }
}
