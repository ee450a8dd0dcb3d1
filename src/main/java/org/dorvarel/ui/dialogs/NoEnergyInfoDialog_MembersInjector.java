/*
 * Injects five dependencies into a NoEnergyInfoDialog from providers held by this injector. The
 * constructor or the static create factory stores one Provider per dependency. injectMembers then
 * calls get() on each provider and passes the result to a matching static setter, which assigns
 * the dialog's field directly. The setters are public and static, so a caller can also set one
 * field on its own without building an injector.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.energy.GetEnergyPriceInfo;
import org.dorvarel.model.remote.api.rest.energy.TicketToEnergyExchangeInteractor;
import org.dorvarel.model.remote.api.rest.reward.SingleRewardInfoInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

/**
 * Each provider is kept unresolved until injectMembers runs, so get() is called on every injection
 * rather than once at construction.
 */
public final class NoEnergyInfoDialog_MembersInjector implements MembersInjector<NoEnergyInfoDialog> {
    private final Provider<GetEnergyPriceInfo> getEnergyPriceInfoProvider;

    private final Provider<TicketToEnergyExchangeInteractor> ticketToEnergyExchangeInteractorProvider;

    private final Provider<SingleRewardInfoInteractor> singleRewardInfoInteractorProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    /**
     * Stores the five providers as given. Nothing is resolved or checked here, so a bad provider
     * only shows up when injectMembers calls it.
     */
    public NoEnergyInfoDialog_MembersInjector(Provider<GetEnergyPriceInfo> getEnergyPriceInfoProvider,
            Provider<TicketToEnergyExchangeInteractor> ticketToEnergyExchangeInteractorProvider,
            Provider<SingleRewardInfoInteractor> singleRewardInfoInteractorProvider,
            Provider<UserService> userServiceProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        this.getEnergyPriceInfoProvider = getEnergyPriceInfoProvider;
        this.ticketToEnergyExchangeInteractorProvider = ticketToEnergyExchangeInteractorProvider;
        this.singleRewardInfoInteractorProvider = singleRewardInfoInteractorProvider;
        this.userServiceProvider = userServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * Static factory that only forwards its arguments to the constructor. The parameter order is
     * the same, so callers can use either one.
     */
    public static MembersInjector<NoEnergyInfoDialog> create(
            Provider<GetEnergyPriceInfo> getEnergyPriceInfoProvider,
            Provider<TicketToEnergyExchangeInteractor> ticketToEnergyExchangeInteractorProvider,
            Provider<SingleRewardInfoInteractor> singleRewardInfoInteractorProvider,
            Provider<UserService> userServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        return new NoEnergyInfoDialog_MembersInjector(getEnergyPriceInfoProvider,
                ticketToEnergyExchangeInteractorProvider, singleRewardInfoInteractorProvider,
                userServiceProvider, analyticsServiceProvider);
    }

    @Override
    public void injectMembers(NoEnergyInfoDialog instance) {
        injectGetEnergyPriceInfo(instance, getEnergyPriceInfoProvider.get());
        injectTicketToEnergyExchangeInteractor(instance, ticketToEnergyExchangeInteractorProvider.get());
        injectSingleRewardInfoInteractor(instance, singleRewardInfoInteractorProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    /**
     * Assigns the dialog field directly. The field must therefore be non-private and reachable
     * from this package, and renaming or hiding it breaks this class.
     */
    public static void injectGetEnergyPriceInfo(NoEnergyInfoDialog instance,
                                                GetEnergyPriceInfo getEnergyPriceInfo) {
        instance.getEnergyPriceInfo = getEnergyPriceInfo;
    }

    /**
     * Plain assignment with no null check, so a null argument leaves the field null.
     */
    public static void injectTicketToEnergyExchangeInteractor(NoEnergyInfoDialog instance,
            TicketToEnergyExchangeInteractor ticketToEnergyExchangeInteractor) {
        instance.ticketToEnergyExchangeInteractor = ticketToEnergyExchangeInteractor;
    }

    public static void injectSingleRewardInfoInteractor(NoEnergyInfoDialog instance,
            SingleRewardInfoInteractor singleRewardInfoInteractor) {
        instance.singleRewardInfoInteractor = singleRewardInfoInteractor;
    }

    /**
     * Like the other setters, this overwrites any value the field already holds.
     */
    public static void injectUserService(NoEnergyInfoDialog instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectAnalyticsService(NoEnergyInfoDialog instance,
                                              AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
