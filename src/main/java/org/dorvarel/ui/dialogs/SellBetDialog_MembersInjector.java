/*
 * Fills the four dependency fields of a SellBetDialog from Dagger providers: the user service, two
 * shop interactors and analytics. injectMembers takes one instance from each provider in a fixed
 * order and passes it to the matching static inject method, which writes the dialog field
 * directly. The dialog needs these fields set before its first offer load.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.shop.GetSellBetInfoInteractor;
import org.dorvarel.model.remote.api.rest.shop.SellBetInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

/**
 * The providers are final and shared across every dialog this injector fills. Each injectMembers
 * call asks them again, so each dialog gets whatever the binding scope yields.
 */
public final class SellBetDialog_MembersInjector implements MembersInjector<SellBetDialog> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<GetSellBetInfoInteractor> getSellBetInfoInteractorProvider;

  private final Provider<SellBetInteractor> sellBetInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SellBetDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<GetSellBetInfoInteractor> getSellBetInfoInteractorProvider,
      Provider<SellBetInteractor> sellBetInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.getSellBetInfoInteractorProvider = getSellBetInfoInteractorProvider;
    this.sellBetInteractorProvider = sellBetInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as its interface.
   */
  public static MembersInjector<SellBetDialog> create(Provider<UserService> userServiceProvider,
      Provider<GetSellBetInfoInteractor> getSellBetInfoInteractorProvider,
      Provider<SellBetInteractor> sellBetInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SellBetDialog_MembersInjector(
        userServiceProvider, 
        getSellBetInfoInteractorProvider, 
        sellBetInteractorProvider, 
        analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SellBetDialog instance) {
    injectUserService(instance, userServiceProvider.get());
    injectGetSellBetInfoInteractor(instance, getSellBetInfoInteractorProvider.get());
    injectSellBetInteractor(instance, sellBetInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Direct field writes need the dialog's fields to be non-private and visible from this package.
   */
  public static void injectUserService(SellBetDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGetSellBetInfoInteractor(SellBetDialog instance,
      GetSellBetInfoInteractor getSellBetInfoInteractor) {
    instance.getSellBetInfoInteractor = getSellBetInfoInteractor;
  }

  public static void injectSellBetInteractor(SellBetDialog instance,
      SellBetInteractor sellBetInteractor) {
    instance.sellBetInteractor = sellBetInteractor;
  }

  public static void injectAnalyticsService(SellBetDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
