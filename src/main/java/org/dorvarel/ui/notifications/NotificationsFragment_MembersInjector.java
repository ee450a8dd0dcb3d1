/*
 * Supplies NotificationsFragment's two injected fields from Dagger providers. The constructor, or
 * create, stores one provider per field. Each injectMembers call asks both providers for a value
 * and writes it straight into the fragment's package-visible fields through the static inject
 * methods, which can also be called on their own.
 */
package org.dorvarel.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.MultipleMatchesInteractor;
import org.dorvarel.services.subscription.SubscriptionService;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<MultipleMatchesInteractor> multipleMatchesInteractorProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public NotificationsFragment_MembersInjector(
      Provider<MultipleMatchesInteractor> multipleMatchesInteractorProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.multipleMatchesInteractorProvider = multipleMatchesInteractorProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<MultipleMatchesInteractor> multipleMatchesInteractorProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new NotificationsFragment_MembersInjector(multipleMatchesInteractorProvider, subscriptionServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // get() is called afresh on every injection, so whether fragments share a service instance
    // depends on the provider's scope.
    injectMultipleMatchesInteractor(instance, multipleMatchesInteractorProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
  }

  public static void injectMultipleMatchesInteractor(NotificationsFragment instance,
      MultipleMatchesInteractor multipleMatchesInteractor) {
    instance.multipleMatchesInteractor = multipleMatchesInteractor;
  }

  public static void injectSubscriptionService(NotificationsFragment instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }
}
