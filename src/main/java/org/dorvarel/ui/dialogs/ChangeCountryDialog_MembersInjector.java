/*
 * Sets the six dependency fields of a ChangeCountryDialog from Dagger providers: the user service
 * and five interactors. Construction, whether direct or through create, only stores the providers.
 * injectMembers then calls get on each provider in a fixed order and passes the value to a static
 * setter that assigns the dialog's field. Each setter writes one field and nothing else, so the
 * order has no effect on the result, and a setter can be used alone to assign one dependency.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.country.GetCountriesInteractor;
import org.dorvarel.model.remote.api.rest.rank.RankInteractor;
import org.dorvarel.model.remote.api.rest.rank.RankUserInteractor;
import org.dorvarel.model.remote.api.rest.user.ChangeCountryInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.services.user.UserService;

/**
 * Immutable after construction. One instance can inject any number of dialogs, drawing values from
 * the providers again each time.
 */
public final class ChangeCountryDialog_MembersInjector implements MembersInjector<ChangeCountryDialog> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChangeCountryInteractor> changeCountryInteractorProvider;

  private final Provider<GetCountriesInteractor> getCountriesInteractorProvider;

  private final Provider<RankInteractor> rankInteractorProvider;

  private final Provider<RankUserInteractor> rankUserInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Providers are stored without null checks; a null provider fails only when injectMembers calls
   * get on it.
   */
  public ChangeCountryDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ChangeCountryInteractor> changeCountryInteractorProvider,
      Provider<GetCountriesInteractor> getCountriesInteractorProvider,
      Provider<RankInteractor> rankInteractorProvider,
      Provider<RankUserInteractor> rankUserInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.changeCountryInteractorProvider = changeCountryInteractorProvider;
    this.getCountriesInteractorProvider = getCountriesInteractorProvider;
    this.rankInteractorProvider = rankInteractorProvider;
    this.rankUserInteractorProvider = rankUserInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<ChangeCountryDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<ChangeCountryInteractor> changeCountryInteractorProvider,
      Provider<GetCountriesInteractor> getCountriesInteractorProvider,
      Provider<RankInteractor> rankInteractorProvider,
      Provider<RankUserInteractor> rankUserInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new ChangeCountryDialog_MembersInjector(userServiceProvider, changeCountryInteractorProvider, getCountriesInteractorProvider, rankInteractorProvider, rankUserInteractorProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(ChangeCountryDialog instance) {
    // A provider that throws stops the sequence there, so the fields after it keep their previous
    // values.
    injectUserService(instance, userServiceProvider.get());
    injectChangeCountryInteractor(instance, changeCountryInteractorProvider.get());
    injectGetCountriesInteractor(instance, getCountriesInteractorProvider.get());
    injectRankInteractor(instance, rankInteractorProvider.get());
    injectRankUserInteractor(instance, rankUserInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null userService is stored as is; the same
   * holds for every setter below.
   */
  public static void injectUserService(ChangeCountryDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChangeCountryInteractor(ChangeCountryDialog instance,
      ChangeCountryInteractor changeCountryInteractor) {
    instance.changeCountryInteractor = changeCountryInteractor;
  }

  public static void injectGetCountriesInteractor(ChangeCountryDialog instance,
      GetCountriesInteractor getCountriesInteractor) {
    instance.getCountriesInteractor = getCountriesInteractor;
  }

  public static void injectRankInteractor(ChangeCountryDialog instance,
      RankInteractor rankInteractor) {
    instance.rankInteractor = rankInteractor;
  }

  public static void injectRankUserInteractor(ChangeCountryDialog instance,
      RankUserInteractor rankUserInteractor) {
    instance.rankUserInteractor = rankUserInteractor;
  }

  public static void injectUserInteractor(ChangeCountryDialog instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
