/*
 * Supplies DailyBonusService to a Dagger graph by calling the module's provideDailyBonusService
 * method with four dependencies. The graph builds this factory through create, with the module and
 * one Provider per dependency. Each get pulls a value from every Provider and passes them to the
 * static proxy method, which rejects a null result. The factory keeps no built instance, so
 * whether callers share one service depends on the Providers and any scoping around this factory.
 */
package org.dorvarel.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.reward.DailyRewardInfoInteractor;
import org.dorvarel.model.remote.api.rest.reward.GetRewardForDayInteractor;
import org.dorvarel.services.daily.DailyBonusService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

public final class AppModule_ProvideDailyBonusServiceFactory implements Factory<DailyBonusService> {
  /**
   * The module instance whose provide method does the construction; get calls it anew on every
   * request.
   */
  private final AppModule module;

  private final Provider<GetRewardForDayInteractor> getRewardForDayInteractorProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  private final Provider<DailyRewardInfoInteractor> dailyRewardInfoInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public AppModule_ProvideDailyBonusServiceFactory(AppModule module,
      Provider<GetRewardForDayInteractor> getRewardForDayInteractorProvider,
      Provider<VideoRewardService> videoRewardServiceProvider,
      Provider<DailyRewardInfoInteractor> dailyRewardInfoInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.getRewardForDayInteractorProvider = getRewardForDayInteractorProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
    this.dailyRewardInfoInteractorProvider = dailyRewardInfoInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DailyBonusService get() {
    // The four Providers are asked in parameter order on every call, and the module's method runs
    // again each time.
    return proxyProvideDailyBonusService(module, getRewardForDayInteractorProvider.get(), videoRewardServiceProvider.get(), dailyRewardInfoInteractorProvider.get(), userServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores its arguments and calls none of the
   * Providers yet.
   */
  public static AppModule_ProvideDailyBonusServiceFactory create(AppModule module,
      Provider<GetRewardForDayInteractor> getRewardForDayInteractorProvider,
      Provider<VideoRewardService> videoRewardServiceProvider,
      Provider<DailyRewardInfoInteractor> dailyRewardInfoInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new AppModule_ProvideDailyBonusServiceFactory(module, getRewardForDayInteractorProvider, videoRewardServiceProvider, dailyRewardInfoInteractorProvider, userServiceProvider);
  }

  public static DailyBonusService proxyProvideDailyBonusService(AppModule instance,
      GetRewardForDayInteractor getRewardForDayInteractor, VideoRewardService videoRewardService,
      DailyRewardInfoInteractor dailyRewardInfoInteractor, UserService userService) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(instance.provideDailyBonusService(getRewardForDayInteractor, videoRewardService, dailyRewardInfoInteractor, userService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
