/*
 * Fills the four injectable fields of a TipsFragment from four providers. The constructor or
 * create stores the providers, and injectMembers asks each one for an instance and passes it to
 * the matching static setter. The static setters can also be called on their own to set a single
 * field, for example with a test double. Nothing is checked for null, so whatever a provider
 * returns goes straight into the field.
 */
package org.dorvarel.ui.fragment.tips;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.tips.GetTipsExpertsInteractor;
import org.dorvarel.model.remote.api.rest.tips.GetTipsInteractor;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.user.UserService;

public final class TipsFragment_MembersInjector implements MembersInjector<TipsFragment> {
  private final Provider<GetTipsExpertsInteractor> getTipsExpertsInteractorProvider;

  private final Provider<GetTipsInteractor> getTipsInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  public TipsFragment_MembersInjector(Provider<GetTipsExpertsInteractor> getTipsExpertsInteractorProvider, Provider<GetTipsInteractor> getTipsInteractorProvider, Provider<UserService> userServiceProvider, Provider<BetListAppender> betListAppenderProvider) {  
    this.getTipsExpertsInteractorProvider = getTipsExpertsInteractorProvider;
    this.getTipsInteractorProvider = getTipsInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.betListAppenderProvider = betListAppenderProvider;
  }

  /**
   * Works the same as the constructor; the four providers must be passed in this order, matching
   * the parameter types.
   */
  public static MembersInjector<TipsFragment> create(Provider<GetTipsExpertsInteractor> getTipsExpertsInteractorProvider, Provider<GetTipsInteractor> getTipsInteractorProvider, Provider<UserService> userServiceProvider, Provider<BetListAppender> betListAppenderProvider) {  
      return new TipsFragment_MembersInjector(getTipsExpertsInteractorProvider, getTipsInteractorProvider, userServiceProvider, betListAppenderProvider);
  }

  /**
   * Calls get once per provider on every injection, so whether two fragments share an instance
   * depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(TipsFragment instance) {  
    injectGetTipsExpertsInteractor(instance, getTipsExpertsInteractorProvider.get());
    injectGetTipsInteractor(instance, getTipsInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
  }

  public static void injectGetTipsExpertsInteractor(TipsFragment instance, GetTipsExpertsInteractor getTipsExpertsInteractor) {  
    instance.getTipsExpertsInteractor = getTipsExpertsInteractor;
  }

  public static void injectGetTipsInteractor(TipsFragment instance, GetTipsInteractor getTipsInteractor) {  
    instance.getTipsInteractor = getTipsInteractor;
  }

  public static void injectUserService(TipsFragment instance, UserService userService) {  
    instance.userService = userService;
  }

  public static void injectBetListAppender(TipsFragment instance, BetListAppender betListAppender) {  
    instance.betListAppender = betListAppender;
  }
}
