/*
 * Sets the three @Inject fields of ShopTicketsFragment: the tickets shop interactor, the billing
 * service and the analytics service. injectMembers takes one value from each provider, in that
 * order, and hands it to the static helper that writes the matching package-private field. create
 * builds an injector from the same three providers.
 */
package org.dorvarel.ui.fragment.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.shop.NewTicketsShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;

public final class ShopTicketsFragment_MembersInjector implements MembersInjector<ShopTicketsFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call takes a value from them at
   * that moment.
   */
  private final Provider<NewTicketsShopInteractor> ticketsShopInteractorProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShopTicketsFragment_MembersInjector(
      Provider<NewTicketsShopInteractor> ticketsShopInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.ticketsShopInteractorProvider = ticketsShopInteractorProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ShopTicketsFragment> create(
      Provider<NewTicketsShopInteractor> ticketsShopInteractorProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShopTicketsFragment_MembersInjector(ticketsShopInteractorProvider, billingServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ShopTicketsFragment instance) {
    injectTicketsShopInteractor(instance, ticketsShopInteractorProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectTicketsShopInteractor(ShopTicketsFragment instance,
      NewTicketsShopInteractor ticketsShopInteractor) {
    instance.ticketsShopInteractor = ticketsShopInteractor;
  }

  /**
   * Can also be called alone to put a specific BillingService into a fragment.
   */
  public static void injectBillingService(ShopTicketsFragment instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectAnalyticsService(ShopTicketsFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
