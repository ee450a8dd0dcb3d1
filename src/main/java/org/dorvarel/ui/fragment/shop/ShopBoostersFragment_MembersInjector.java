/*
 * Sets the three @Inject fields of ShopBoostersFragment from providers. injectMembers calls get on
 * each provider in turn (shop energy interactor, exchange tickets interactor, analytics service)
 * and writes each value into the matching package-private field through a static helper. Each
 * helper can also be called on its own to set a single field. create is a factory that takes the
 * same arguments as the constructor.
 */
package org.dorvarel.ui.fragment.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.energy.ShopEnergyInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.services.analytics.AnalyticsService;

public final class ShopBoostersFragment_MembersInjector implements MembersInjector<ShopBoostersFragment> {
  /**
   * The provider is kept rather than a value, so each injectMembers call asks it again.
   */
  private final Provider<ShopEnergyInteractor> shopItemsInteractorProvider;

  private final Provider<ExchangeTicketsInteractor> ticketsInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShopBoostersFragment_MembersInjector(
      Provider<ShopEnergyInteractor> shopItemsInteractorProvider,
      Provider<ExchangeTicketsInteractor> ticketsInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.shopItemsInteractorProvider = shopItemsInteractorProvider;
    this.ticketsInteractorProvider = ticketsInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ShopBoostersFragment> create(
      Provider<ShopEnergyInteractor> shopItemsInteractorProvider,
      Provider<ExchangeTicketsInteractor> ticketsInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShopBoostersFragment_MembersInjector(shopItemsInteractorProvider, ticketsInteractorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ShopBoostersFragment instance) {
    injectShopItemsInteractor(instance, shopItemsInteractorProvider.get());
    injectTicketsInteractor(instance, ticketsInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectShopItemsInteractor(ShopBoostersFragment instance,
      ShopEnergyInteractor shopItemsInteractor) {
    // A direct field write, possible because the fragment's field is package-private and in the
    // same package.
    instance.shopItemsInteractor = shopItemsInteractor;
  }

  public static void injectTicketsInteractor(ShopBoostersFragment instance,
      ExchangeTicketsInteractor ticketsInteractor) {
    instance.ticketsInteractor = ticketsInteractor;
  }

  public static void injectAnalyticsService(ShopBoostersFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
