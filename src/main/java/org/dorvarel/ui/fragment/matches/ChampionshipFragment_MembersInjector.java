/*
 * Dagger members injector for ChampionshipFragment. It holds one Provider for each injected field,
 * and injectMembers asks each provider for a value and writes it into the fragment in this order:
 * userService, championshipInteractor, sendFavoriteSportsInteractor. The static inject methods set
 * one field each by direct access, which is why those fragment fields are package-visible rather
 * than private.
 */
package org.dorvarel.ui.fragment.matches;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.ChampionshipInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteSportsInteractor;
import org.dorvarel.services.user.UserService;

public final class ChampionshipFragment_MembersInjector implements MembersInjector<ChampionshipFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChampionshipInteractor> championshipInteractorProvider;

  private final Provider<SendFavoriteSportsInteractor> sendFavoriteSportsInteractorProvider;

  public ChampionshipFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ChampionshipInteractor> championshipInteractorProvider,
      Provider<SendFavoriteSportsInteractor> sendFavoriteSportsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.championshipInteractorProvider = championshipInteractorProvider;
    this.sendFavoriteSportsInteractorProvider = sendFavoriteSportsInteractorProvider;
  }

  /**
   * Builds the injector from three providers; it keeps the providers and doesn't call them until
   * injectMembers runs.
   */
  public static MembersInjector<ChampionshipFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<ChampionshipInteractor> championshipInteractorProvider,
      Provider<SendFavoriteSportsInteractor> sendFavoriteSportsInteractorProvider) {
    return new ChampionshipFragment_MembersInjector(userServiceProvider,
        championshipInteractorProvider, sendFavoriteSportsInteractorProvider);
  }

  @Override
  public void injectMembers(ChampionshipFragment instance) {
    injectUserService(instance, userServiceProvider.get());
    injectChampionshipInteractor(instance, championshipInteractorProvider.get());
    injectSendFavoriteSportsInteractor(instance, sendFavoriteSportsInteractorProvider.get());
  }

  public static void injectUserService(ChampionshipFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChampionshipInteractor(ChampionshipFragment instance,
      ChampionshipInteractor championshipInteractor) {
    instance.championshipInteractor = championshipInteractor;
  }

  public static void injectSendFavoriteSportsInteractor(ChampionshipFragment instance,
      SendFavoriteSportsInteractor sendFavoriteSportsInteractor) {
    instance.sendFavoriteSportsInteractor = sendFavoriteSportsInteractor;
  }
}
