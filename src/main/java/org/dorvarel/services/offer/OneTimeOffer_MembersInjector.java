/*
 * Dagger members injector for OneTimeOffer: it holds one Provider per injected dependency and, on
 * injectMembers, takes a value from each and assigns it straight to the matching field of the
 * instance. The static inject methods each set a single field and can also be called by code that
 * already holds the value; create is a static factory taking the same four providers.
 */
package org.dorvarel.services.offer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.ServerInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.services.billing.BillingService;

public final class OneTimeOffer_MembersInjector implements MembersInjector<OneTimeOffer> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again and the
   * value's lifetime follows whatever scoping the provider applies.
   */
  private final Provider<BillingService> billingServiceProvider;

  private final Provider<ServerInfoInteractor> serverInfoInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  public OneTimeOffer_MembersInjector(Provider<BillingService> billingServiceProvider,
      Provider<ServerInfoInteractor> serverInfoInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.serverInfoInteractorProvider = serverInfoInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  public static MembersInjector<OneTimeOffer> create(
      Provider<BillingService> billingServiceProvider,
      Provider<ServerInfoInteractor> serverInfoInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    return new OneTimeOffer_MembersInjector(
        billingServiceProvider,
        serverInfoInteractorProvider,
        userInteractorProvider,
        videoRewardServiceProvider);
  }

  @Override
  public void injectMembers(OneTimeOffer instance) {
    // Each provider's get is called once per injection, in this order; a provider that throws
    // leaves the later fields unset.
    injectBillingService(instance, billingServiceProvider.get());
    injectServerInfoInteractor(instance, serverInfoInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  public static void injectBillingService(
      OneTimeOffer instance, BillingService billingService) {
    // Direct field assignment works because the field has no access modifier and this class shares
    // its package.
    instance.billingService = billingService;
  }

  public static void injectServerInfoInteractor(
      OneTimeOffer instance, ServerInfoInteractor serverInfoInteractor) {
    instance.serverInfoInteractor = serverInfoInteractor;
  }

  public static void injectUserInteractor(
      OneTimeOffer instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectVideoRewardService(
      OneTimeOffer instance, VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
